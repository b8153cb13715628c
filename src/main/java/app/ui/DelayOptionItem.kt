package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ps.virtualcall.viewmodel.CallInfoVm

/** 延时时间列表项 */
class DelayOptionItem(
    private val durationOptions: ArrayList<Int>,
    private val callVm: CallInfoVm,
    private val selectedOptions: ArrayList<Int>
) : Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    // 列表项内容以可组合 lambda 承载，invoke 时交由 composer 执行
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val time = durationOptions[index]
        Row(Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            // Checked only when the view model's delayIndex equals this duration's position in
            // selectedOptions. A duration not in that list gives -1, so it stays unchecked unless
            // delayIndex is also -1.
            val isChecked = (callVm.delayIndex.intValue == selectedOptions.indexOf(time))
            // Keyed on all three inputs, so the same callback survives recomposition and is
            // rebuilt only when one of them changes.
            val onCheckedChange = remember(callVm, selectedOptions, time) {
                SelectIndexCallback(callVm, selectedOptions, time)
            }
            Checkbox(isChecked, onCheckedChange)
            Spacer(Modifier.weight(1f))
            Text("${time}秒")
        }
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changedFlags: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit>)
            .invoke(scope, index, composer, changedFlags)
    }
}
