/*
 * Composes one row of the ring list, laid out as a full-width, vertically centered row: a
 * checkbox, a flexible spacer, then the ring's title. The checkbox is checked when the view
 * model's ringIndex equals the ring's position in selectedRings, and its change handler is a
 * RingSelectAction kept across recompositions. The row's layout node is created and updated by
 * hand through the composer, so every start call has a matching end call on the same path.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.ps.virtualcall.model.RingBean
import com.ps.virtualcall.viewmodel.CallInfoVm
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class RingItemContent(
    val ringList: ArrayList<RingBean>,
    val viewModel: CallInfoVm,
    val selectedRings: ArrayList<RingBean>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // work out which arguments changed so an unchanged row can be skipped
        var mask = changed
        // Bits 6 hold the item state and bits 48 the index state; when the caller gave none, the
        // composer is asked, and 4 or 32 marks changed while 2 or 16 marks unchanged.
        if ((changed and 6) == 0) {
            mask = mask or if (composer.changed(item)) 4 else 2
        }
        if ((changed and 48) == 0) {
            mask = mask or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs mask and 147 to equal 146, which means bits 2, 16 and 128 set and bit 1
        // clear, and it also needs the composer to be skipping. Bit 128 can only come from
        // changed. With changed 0 and nothing changed, mask is 18 and 18 and 147 is 18, so the row
        // is still composed.
        if ((mask and 147) != 146 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -632812321,
                    mask,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // index must lie within ringList, or get throws.
            val ring = ringList.get(index)
            // This group is closed by the endReplaceGroup after endNode, and the start and end
            // calls must pair in order.
            composer.startReplaceGroup(-535549251)
            val verticalAlignment = Alignment.Companion.CenterVertically
            val fillMaxWidth = Modifier.Companion.fillMaxWidth()
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                Arrangement.Start,
                verticalAlignment,
                composer,
                48
            )
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth)
            val setContent2 = ComposeUiNode.Companion
            val setConstructor = setContent2.Constructor
            // A null applier is reported through invalidApplier before any node work.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition the row node is created; on later ones the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(setConstructor)
            } else {
                composer.useNode()
            }
            val updaterComposer = Updater.constructor_impl(composer)
            // applies the measure policy and composition locals, yields the key hash setter
            val setCompositeKeyHash = androidx.compose.animation.f.d(
                setContent2,
                updaterComposer,
                rowMeasurePolicy,
                updaterComposer,
                currentCompositionLocalMap
            )
            // The composite key hash is written only on insertion or when the remembered hash
            // differs from the current one.
            if (updaterComposer.inserting || updaterComposer.rememberedValue() != compositeKeyHash) {
                androidx.compose.animation.b.b(
                    compositeKeyHash,
                    updaterComposer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            // The materialized fillMaxWidth modifier is applied after the measure policy and the
            // composition locals.
            Updater.set_impl_2(updaterComposer, materialized, setContent2.SetModifier)
            val rowParent = RowScopeInstance
            // indexOf gives -1 for a ring not in selectedRings, so such a ring shows as checked
            // only when ringIndex is -1.
            val selected = viewModel.ringIndex.intValue == selectedRings.indexOf(ring)
            composer.startReplaceGroup(-1694455272)
            // A new RingSelectAction is built only when viewModel, selectedRings or ring is a
            // different instance, or when nothing is remembered yet; otherwise the remembered
            // handler is reused.
            val dirty = composer.changedInstance(viewModel) or
                composer.changedInstance(selectedRings) or
                composer.changedInstance(ring)
            var checkboxLambda = composer.rememberedValue()
            if (dirty || checkboxLambda == Composer.Empty) {
                checkboxLambda = RingSelectAction(viewModel, selectedRings, ring)
                composer.updateRememberedValue(checkboxLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onCheckedChange = checkboxLambda as Function1<Boolean, Unit>
            composer.endReplaceGroup()
            CheckboxKt.Checkbox(
                selected,
                onCheckedChange,
                null,
                false,
                null,
                null,
                composer,
                0,
                60
            )
            // Weight 1 takes the width left over, which pushes the title to the row's end.
            SpacerKt.Spacer(
                with(rowParent) { Modifier.Companion.weight(1.0f) },
                composer,
                0
            )
            TextKt.Text__4IGK_g(
                ring.title,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            // endNode closes the row node, then endReplaceGroup closes the group opened before it.
            composer.endNode()
            composer.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipping, the row keeps what it composed last time.
            composer.skipToGroupEnd()
        }
    }
}
