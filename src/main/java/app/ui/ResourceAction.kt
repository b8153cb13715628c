package app.ui

import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.databinding.LayoutAdBinding
import resource.ClosableResource

class ResourceAction(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Mode 0 expects value to be a LayoutAdBinding and target a MutableState of View; any
        // other mode ignores value and closes target as a ClosableResource.
        when (mode) {
            0 -> {
                val binding = value as LayoutAdBinding
                binding.adContainer.addView((target as MutableState<View?>).value)
            }

            else -> {
                (target as ClosableResource).close()
            }
        }
    }
}
