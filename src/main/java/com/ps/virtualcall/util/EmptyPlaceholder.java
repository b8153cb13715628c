/*
 * Declares an empty final class with no fields, methods or constructor of its own.
 */
package com.ps.virtualcall.util;

public final class EmptyPlaceholder {
}
