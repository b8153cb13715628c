/*
 * Composable content lambda that draws the web page's back icon button. It caches a
 * PopBackOrDelegateLambda of kind 0 for the captured controller, so a click pops that controller's
 * back stack. It skips entirely when Compose reports unchanged inputs and skipping is allowed.
 */
package app.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebPageBackButton implements Function2 {
    public final NavHostController $navController;

    public WebPageBackButton(NavHostController navHostController) {
        this.$navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two changed bits equal 2 and the composer may skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(755988645, intValue, -1, "com.ps.virtualcall.ui.WebPage.<anonymous>.<anonymous> (WebPage.kt:36)");
            }
            composer.startReplaceGroup(1104563726);
            boolean changedInstance = composer.changedInstance(this.$navController);
            NavHostController navHostController = this.$navController;
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only on first composition or when a different controller
            // instance is captured. Otherwise IconButton keeps receiving the same object across
            // recompositions.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PopBackOrDelegateLambda(navHostController, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The icon comes from ComposableSingletons.backIconLambda, a single shared lambda
            // rather than one built per call.
            IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, ComposableSingletons.backIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
