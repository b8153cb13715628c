package com.ps.virtualcall.util

import app.device.AppContext
import java.io.File

/** The app's own folders: baseDir for its files, cacheDir for caches. */
object StorageDirs {
    val baseDir: File by lazy { File(AppContext.getApplication().filesDir, "storage") }

    val cacheDir = lazy { AppContext.getApplication().cacheDir }
}
