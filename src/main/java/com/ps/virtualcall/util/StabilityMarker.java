/*
 * An empty final class carrying the Compose StabilityInferred annotation with parameters set to
 * zero.
 */
package com.ps.virtualcall.util;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StabilityMarker {
}
