/*
 * Fills a LazyListScope with one item per ring in ringList. Keys come from ListItemGetter, content
 * types from IndexedNullLambda, and row content from CallTimesRowItem wrapped as a composable
 * lambda.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ps.virtualcall.model.RingBean
import com.ps.virtualcall.viewmodel.CallInfoVm
import java.util.ArrayList

class RingListScope(
    val ringList: ArrayList<RingBean>,
    val viewModel: CallInfoVm
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val key = ListHolder(0)
        val getItemKey = ListItemGetter(key, ringList)
        val contentType = IndexedNullLambda(NoOpLambda, ringList)
        // The count is read once per call, so rings added later appear only after this function
        // runs again.
        val itemCount = ringList.size
        val content = composableLambdaInstance(
            -632812321,
            true,
            CallTimesRowItem(ringList, viewModel, ringList)
        )
        scope.items(
            count = itemCount,
            key = getItemKey,
            contentType = contentType,
            itemContent = content
        )
    }
}
