/*
 * Renders, as a composable lambda taking a Composer and change flags, an IconButton whose icon is
 * ComposableSingletons.backIconLambda and whose onClick is a PopBackLambda built around the stored
 * NavHostController. The callback is kept in the composition and rebuilt only when the controller
 * instance changes. Trace events bracket the body when tracing is on.
 */
package com.ps.virtualcall.ui;

import app.ui.ComposableSingletons;
import app.ui.PopBackLambda;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IncomeBackButtonContent implements Function2 {
    public final NavHostController navController;

    public IncomeBackButtonContent(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the change flags equal 2 and the composer reports it may skip,
        // nothing is emitted and the group is skipped to its end.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1187070921, intValue, -1, "com.ps.virtualcall.ui.IncomePage.<anonymous>.<anonymous> (IncomePage.kt:171)");
            }
            // Opened here and closed before IconButton runs, so the remembered callback lookup
            // sits in its own group between the two calls.
            composer.startReplaceGroup(599862681);
            NavHostController navHostController = this.navController;
            boolean changedInstance = composer.changedInstance(navHostController);
            Object rememberedValue = composer.rememberedValue();
            // PopBackLambda is rebuilt only when the controller instance changes or nothing is
            // remembered yet, so IconButton gets the same callback across recompositions.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PopBackLambda(navHostController, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            IconButtonKt.IconButton(function0, null, false, null, null, ComposableSingletons.backIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
