package com.ps.virtualcall

import org.lsposed.hiddenapibypass.HiddenApiBypass
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Robolectric host: HiddenApiBypass needs ART, so its static initializer and exemption call are no-ops here. */
@Implements(HiddenApiBypass::class)
class ShadowHiddenApiBypass {
    companion object {
        @JvmStatic @Implementation
        fun __staticInitializer__() {}

        @JvmStatic @Implementation
        fun addHiddenApiExemptions(vararg signaturePrefixes: String): Boolean = true
    }
}
