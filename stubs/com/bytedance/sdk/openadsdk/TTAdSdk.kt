// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not on
// Maven Central: only the members the app calls. Starting the SDK reports success; it has no ads.
package com.bytedance.sdk.openadsdk

object TTAdSdk {
    interface Callback {
        fun success()

        fun fail(code: Int, message: String?)
    }

    @JvmStatic
    fun start(callback: Callback) {
        callback.success()
    }
}

interface TTAdNative {
    /** A splash ad load's answer; this stand-in never loads one. */
    interface CSJSplashAdListener
}

interface CSJSplashAd {
    /** What a shown splash ad reports; this stand-in never shows one. */
    interface SplashAdListener
}
