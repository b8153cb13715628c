/*
 * Holds the process-wide App and lazily built shared values, including this app's ApplicationInfo
 * with meta-data.
 */
package app.device

import android.app.Application
import com.ps.virtualcall.App

object AppContext {

    /**
     * Must be assigned before any getter runs.
     */
    lateinit var innerApp: App

    val lazyDefaultScope = lazy(DefaultScopeInitializer())

    fun getApplication(): Application {
        return innerApp
    }

    fun getStringRes(id: Int): String {
        return getApplication().resources.getString(id)
    }

    val applicationInfo = lazy(AppInfoProvider(0))
}
