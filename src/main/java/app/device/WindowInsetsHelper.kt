/*
 * Installs a status-bar insets listener on an activity's decor view.
 */
package app.device

import android.app.Activity
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Ref

object WindowInsetsHelper {
    val startedCountLazy = lazy(StartedCountInitializer(0))

    /**
     * 适配全面屏，沉浸式状态栏
     *
     * */
    fun applyTransparentStatusBar(activity: Activity) {
        // A new Ref per call gives each activity its own cached status-bar height.
        val statusBarHeight = Ref.ObjectRef<Int?>()
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView, StatusBarInsetsListener(statusBarHeight))
    }
}
