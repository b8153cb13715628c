/*
 * Base class for screens that draw their content through a single composable render method, which
 * subclasses implement.
 */
package ui;

import android.annotation.SuppressLint;

import androidx.annotation.RestrictTo;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.internal.StabilityInferred;

@SuppressLint({"ComposableNaming"})
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
@StabilityInferred(parameters = 2)
public abstract class ComposableScreen<T> {
    @Composable
    public abstract void render();
}
