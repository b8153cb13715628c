/*
 * Composable body of the time-picker dialog. When Compose invokes it with a Composer and a
 * changed-flags integer, it draws a Material 3 Surface sized to its children's minimum intrinsic
 * width and height. The surface has extra-large corners, the theme's surface colour as background
 * and 6 dp tonal elevation. Its content is a remembered composable lambda wrapping
 * AdvancedTimePickerContent, which receives the title, content, buttons and both callbacks
 * unchanged.
 */
package ui.component;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdvancedTimePickerSurface implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final ComposableLambda content;
    public final Function2<Composer, Integer, Unit> buttons;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onConfirm;

    public AdvancedTimePickerSurface(final String title, final ComposableLambda content, final Function2 buttons, final Function0 onDismiss, final Function0 onConfirm) {
        this.title = title;
        this.content = content;
        this.buttons = buttons;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @java.lang.Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i2 = ((java.lang.Number) p2).intValue();
        // The group is skipped only when the low two changed bits equal 2 and the composer reports
        // that skipping is allowed; in every other case the surface is composed again.
        if (((i2 & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(941765256, i2, -1, "com.ps.virtualcall.ui.component.AdvancedTimePickerDialog.<anonymous> (AdvancedTimePicker.kt:96)");
            }
            CornerBasedShape shape = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getExtraLarge();
            float tonalElevation = Dp.constructor_impl(6);
            // The width is set first and then the height, both to IntrinsicSize.Min, so the
            // surface shrinks to the smallest size its children can take.
            Modifier sizedModifier = IntrinsicKt.height(IntrinsicKt.width(Modifier.Companion, IntrinsicSize.Min), IntrinsicSize.Min);
            CornerBasedShape backgroundShape = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getExtraLarge();
            Modifier surfaceModifier = BackgroundKt.background_bw27NRU(sizedModifier, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(), backgroundShape);
            // The fixed key with rememberComposableLambda keeps one lambda object across
            // recompositions while giving it the newly built AdvancedTimePickerContent each time.
            SurfaceKt.Surface_T9BRK9s(surfaceModifier, shape, 0L, 0L, tonalElevation, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(154240739, true, new AdvancedTimePickerContent(title, content, buttons, onDismiss, onConfirm), composer, 54), composer, 12607488, 108);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
