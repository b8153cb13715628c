/*
 * Supplies the lazy-list content for the voice list: one item per entry in vm.voiceList, each
 * drawn by VoiceListItem wrapped as a composable lambda.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.viewmodel.CallInfoVm
import kotlin.jvm.internal.Ref

/** 语音列表内容 */
class CallListBuilder(
    private val vm: CallInfoVm,
    private val itemsRef: Ref.ObjectRef<LazyListState>,
    private val activity: MainActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // The count is read from voiceList.size on each invoke, and VoiceListItem receives every
        // index together with the shared vm, list state ref and activity.
        scope.items(
            vm.voiceList.size,
            itemContent = composableLambdaInstance(
                -1263598656,
                true,
                VoiceListItem(vm, itemsRef, activity)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
