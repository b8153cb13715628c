/*
 * Renders one row in a lazy list of counts: a checkbox, a flexible gap, and the count followed by
 * "次". The row finds its count in items by index. The box is checked when the view model's
 * repeatIndex equals that count's position in lck_list. Checkbox changes go to an IntSelectAction
 * built from the same view model, list and count.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ps.virtualcall.viewmodel.CallInfoVm

/**
 * 次数列表中的一行：勾选框、占位和“N次”文字。
 */
class CallTimesRowItem(
    private val items: List<Int>,
    private val viewModel: CallInfoVm,
    private val lck_list: ArrayList<Int>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val i = items[index]
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection compares positions in lck_list, not values. A value missing from lck_list
            // gives -1, which matches only when repeatIndex is -1.
            val isSelected = viewModel.repeatIndex.intValue == lck_list.indexOf(i)
            // Keyed on all three inputs, so one action object is reused across recompositions
            // until any of them changes.
            val id = remember(viewModel, lck_list, i) {
                IntSelectAction(viewModel, lck_list, i)
            }
            Checkbox(
                checked = isSelected,
                onCheckedChange = id
            )
            // Weight 1f takes all the remaining width, which pushes the count text to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = "${i}次")
        }
    }
}
