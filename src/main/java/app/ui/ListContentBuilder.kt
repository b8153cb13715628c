/*
 * Produces the LazyListScope block for a list whose rows come from adData, plus a helper that
 * chains two settings builders. The block declares adData.size items. Their keys come from
 * KeyIndexedLambda over ItemIdentity(0), content types from AdLoaderBuilder, and row content from
 * DelayOptionItem wrapped as a composable lambda.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ps.virtualcall.viewmodel.CallInfoVm
import defaults.DefaultSettings
import settings.SettingsBuilder

fun ListContentBuilder(
    adData: ArrayList<Int>,
    faqState: CallInfoVm
): LazyListScope.() -> Unit {

    val defined: LazyListScope.() -> Unit = {
        // Each row is keyed by its own value
        val keyOf = ItemIdentity(0)
        items(
            count = adData.size,
            key = KeyIndexedLambda(keyOf, adData),
            contentType = NullIndexedLambda(AdLoaderBuilder, adData),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                DelayOptionItem(
                    adData,
                    faqState,
                    adData
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
    // Only the lambda is returned; adData.size and its elements are read each time a lazy list
    // runs the block, so later changes to the list show up on the next run.
    return defined
}

// Applies the given block first, then the defaults
fun ChainedSettings(
    first: SettingsBuilder.() -> Unit,
    second: DefaultSettings
): SettingsBuilder.() -> Unit = {
    first(this)
    second.invoke(this)
}
