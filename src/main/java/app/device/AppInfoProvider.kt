/*
 * Builds, when invoked, either this app's ApplicationInfo with meta-data or an AppInfo summary of
 * this package, chosen by mode; AppContext wraps mode 0 in a lazy so that lookup runs once.
 */
package app.device

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import com.ps.virtualcall.util.AppInfo

/** Mode 0 yields this app's ApplicationInfo with meta-data; any other mode yields an AppInfo summary. */
class AppInfoProvider(val mode: Int) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? {
        // Only 0 selects the raw ApplicationInfo; 1, -1 or any other value builds the AppInfo.
        return when (mode) {
            0 -> AppContext.getApplication().packageManager.getApplicationInfo(
                AppContext.getApplication().packageName,
                PackageManager.GET_META_DATA
            )
            else -> {
                val packageInfo: PackageInfo = AppContext.getApplication().packageManager.getPackageInfo(
                    AppContext.getApplication().packageName,
                    0
                )
                val applicationInfo: ApplicationInfo? = packageInfo.applicationInfo
                val packageName: String = packageInfo.packageName
                // API 28 added longVersionCode; older releases only have the int versionCode,
                // widened here to Long.
                val versionCode: Long = if (Build.VERSION.SDK_INT >= 28) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
                val versionName = packageInfo.versionName
                val lastUpdateTime = packageInfo.lastUpdateTime
                // True when the package manager finds no launch intent for this package.
                val noLaunchIntent = AppContext.getApplication().packageManager
                    .getLaunchIntentForPackage(packageInfo.packageName) == null
                // Falls back to the package name when ApplicationInfo is missing or has no label.
                val label: String = applicationInfo?.loadLabel(AppContext.getApplication().packageManager)?.toString()
                    ?: packageInfo.packageName
                val icon: Drawable? = applicationInfo?.loadIcon(AppContext.getApplication().packageManager)
                // A missing ApplicationInfo counts as not a system app.
                val isSystem = applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                AppInfo(packageName, label, icon, versionCode, versionName, isSystem, lastUpdateTime, noLaunchIntent)
            }
        }
    }
}
