package com.ps.virtualcall.util

import com.google.android.gms.internal.ads.LP

val JsonNegotiationInstaller: D1.b.() -> Unit = {
    val json = App.store
    val contentType = M1.k.f
    val converter = T1.i(json)
    val configuration = B1.e(1)
    // Use the dedicated JSON matcher for the JSON content type, a generic one otherwise
    val contentTypeMatcher: M1.l_2 = if (contentType == M1.k.a_2.c) {
        D1.i.a
    } else {
        LP(contentType)
    }
    configuration.invoke(converter)
    val registration = D1.b.a_2(converter, contentType, contentTypeMatcher)
    this.b.add(registration)
}
