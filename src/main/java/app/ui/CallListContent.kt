/*
 * Emits one lazy list entry per element of items, with keys from MappingFunction, content types
 * from NullLambda.instance and rows drawn by ListItemLambda using the list and viewModel.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.ps.virtualcall.viewmodel.CallInfoVm

class CallListContent(private val items: ArrayList<Any>, private val viewModel: CallInfoVm) :
    LazyListScope.() -> Unit {
    override fun invoke(p1: LazyListScope) {
        val key = MappingFunction()
        p1.items(
            items.size,
            { index -> key(items[index]) },
            { index -> NullLambda.instance(items[index]) },
            ListItemLambda(items, viewModel)
        )
    }
}
