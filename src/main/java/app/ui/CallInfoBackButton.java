/*
 * Composable content lambda that draws a back icon button for the captured navigation controller;
 * its click callback is a PopBackLambda of kind 0, which pops that controller's back stack. Each
 * call either skips, when Compose reports unchanged inputs, or caches the callback in the
 * composition and passes it with the shared icon lambda to IconButton.
 */
package app.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallInfoBackButton implements Function2 {
    public final NavHostController $navController;

    public CallInfoBackButton(NavHostController navHostController) {
        this.$navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed mask equal 2 when no input changed, and the body is
        // skipped only if the composer also allows skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(418713208, intValue, -1, "com.ps.virtualcall.ui.CallInfoPage.<anonymous>.<anonymous> (CallInfoPage.kt:1058)");
            }
            composer.startReplaceGroup(717961532);
            boolean changedInstance = composer.changedInstance(this.$navController);
            NavHostController navHostController = this.$navController;
            Object rememberedValue = composer.rememberedValue();
            // A new callback is built only on first composition or when a different controller
            // instance arrives. Otherwise IconButton gets the same cached object on every
            // recomposition.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PopBackLambda(navHostController, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, CallInfoPageSingletons.backIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
