/*
 * Prepares process-wide services before any activity runs. In attachBaseContext it lifts
 * hidden-API restrictions on Android P and later. In onCreate it publishes the application through
 * AppContext, initializes Initializer and MMKV, wires up toast support and registers lifecycle
 * logging. It then reads the store flows and creates the storage directory in a coroutine on the
 * IO dispatcher, so startup does not wait for disk work.
 */
package com.ps.virtualcall

import support.Initializer
import toast.ActivityTracker
import toast.ToastController
import toast.ToastHelper
import toastimpl.DefaultToast
import app.device.AppContext
import com.ps.virtualcall.util.StorageDirs
import com.ps.virtualcall.util.StoreFlows
import com.ps.virtualcall.util.ThemeUtils
import com.ps.virtualcall.util.ToastStyle
import com.ps.virtualcall.util.launchTask
import com.tencent.mmkv.MMKV
import android.app.Application
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import org.lsposed.hiddenapibypass.HiddenApiBypass

class App : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Hidden-API restrictions began with Android P, so earlier versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Every class signature starts with "L", so this exempts all hidden APIs
            HiddenApiBypass.addHiddenApiExemptions(
                "L",
            )

        }
    }


    override fun onCreate() {
        super.onCreate()
        // Set before the initializers that follow, so any later reader of AppContext.innerApp
        // finds this instance.
        AppContext.innerApp = this
        Initializer.init(this)
        MMKV.initialize(this)
        // Set up toast support once, keeping any style already set
        val currentStyle = ToastController.style
        if (ToastController.application == null || ToastController.helper == null || currentStyle == null) {
            ToastController.application = this
            val tracker = ActivityTracker.getInstance()
            registerActivityLifecycleCallbacks(tracker)
            val helper = ToastHelper()
            ToastController.helper = helper
            helper.application = ToastController.application
            ToastController.style = currentStyle ?: DefaultToast()
        }
        ThemeUtils.outlineProvider
        // This replaces whatever style the block above chose, so ToastStyle is the style in effect
        // once onCreate returns.
        ToastController.style = ToastStyle()

        // ActivityLifecycleCallbacks logging
        registerActivityLifecycleCallbacks(LifecycleLogger())
        // The two .value reads are made only for their effect, and their results are discarded. A
        // directory that already exists is skipped. mkdirs also creates missing parents, and its
        // false result on failure is ignored.
        AppContext.lazyDefaultScope.value.launchTask(Dispatchers.IO, CoroutineStart.DEFAULT) {
            StoreFlows.storeFlow.value
            StoreFlows.privacyFlowLazy.value
            listOf(StorageDirs.baseDir).forEach {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }
    }


}
