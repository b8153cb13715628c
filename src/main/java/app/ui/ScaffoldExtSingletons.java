/*
 * Wraps the empty ScaffoldExtLambda once as a composable lambda, keyed by the same number as its
 * trace event.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScaffoldExtSingletons {
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(1584596871, false, ScaffoldExtLambda.INSTANCE);
}
