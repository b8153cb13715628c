/*
 * Function object that yields a File from StorageDirs.cacheDir on each call.
 */
package com.ps.virtualcall.util

import java.io.File
import kotlin.io.c

class CacheDirProvider : () -> File {
    override fun invoke(): File =
        StorageDirs.cacheDir.c()
}
