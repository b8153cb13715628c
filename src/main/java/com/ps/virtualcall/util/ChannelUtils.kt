/*
 * Reads the MAIN_CHANNEL entry from this app's manifest meta-data and returns it as a string. It
 * falls back to UNKNOWN_CHANNEL when the entry is missing or empty, or when the package lookup
 * throws.
 */
package com.ps.virtualcall.util

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import app.device.AppInfoProvider

object ChannelUtils {
    /** This app's AppInfo, its version among it. */
    val appInfoLazy = lazy(AppInfoProvider(1))

    fun getMainChannel(ctx: Context): String {
        val channel: String? = try {
            ctx.getPackageManager()?.getApplicationInfo(
                ctx.getPackageName(),
                PackageManager.GET_META_DATA
            )?.metaData?.get("MAIN_CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        // TextUtils.isEmpty is true for both null and "", so the !! in the else branch cannot
        // fail.
        return if (TextUtils.isEmpty(channel)) {
            "UNKNOWN_CHANNEL"
        } else {
            channel!!
        }
    }
}
