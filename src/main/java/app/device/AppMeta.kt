/*
 * Carries this app's channel, update flag, package name and display name, read from manifest
 * meta-data and resources.
 */
package app.device

import android.content.pm.ApplicationInfo
import com.ps.virtualcall.R

data class AppMeta(
    val channel: String,
    val updateEnabled: Boolean,
    val appId: String,
    val appName: String,
) {
    /**
     * Throws if the channel meta-data key is absent; a missing updateEnabled reads as false.
     */
    constructor() : this(
        channel = (AppContext.applicationInfo.value as ApplicationInfo).metaData.getString("channel")!!,
        updateEnabled = (AppContext.applicationInfo.value as ApplicationInfo).metaData.getBoolean("updateEnabled"),
        appId = AppContext.getApplication().packageName!!,
        appName = AppContext.getApplication().getString(R.string.app_name)
    )
}
