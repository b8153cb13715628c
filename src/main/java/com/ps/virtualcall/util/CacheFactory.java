/*
 * Builds and returns an object from p.a_2.a_3, with field a set from the lazily resolved
 * StorageDirs.cacheDir and field c set to 0.1.
 */
package com.ps.virtualcall.util;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0 {
    @Override
    public final Object invoke() {
        p.a_2.a_3 builder = new p.a_2.a_3();
        String str = Y2.A_2.b;
        builder.a = Y2.A_2.a_2.b((File) StorageDirs.cacheDir.getValue());
        builder.c = 0.1d;
        return builder.a();
    }
}
