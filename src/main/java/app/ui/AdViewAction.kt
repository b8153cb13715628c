package app.ui

import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.databinding.LayoutAdBinding

class AdViewAction(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Mode 0 expects value to be a LayoutAdBinding and target a MutableState of View; any
        // other mode does nothing.
        when (mode) {
            0 -> {
                val binding = value as LayoutAdBinding
                binding.adContainer.addView((target as MutableState<View?>).value)
            }

            else -> {}
        }
    }
}
