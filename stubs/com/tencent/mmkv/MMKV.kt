// Stand-in for MMKV (com.tencent:mmkv), whose native library runs on Android devices only:
// a small key-value store with just the members the app calls, kept in the app's files folder.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    @Synchronized
    fun getBytes(key: String, defaultValue: ByteArray?): ByteArray? =
        values.getProperty(key)?.let { java.util.Base64.getDecoder().decode(it) } ?: defaultValue

    @Synchronized
    fun encode(key: String, value: ByteArray): Boolean {
        values.setProperty(key, java.util.Base64.getEncoder().encodeToString(value))
        file.outputStream().use { values.store(it, null) }
        return true
    }

    companion object {
        private var root: File? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            root = File(context.filesDir, "mmkv").apply { mkdirs() }
            default = null
            return root!!.path
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val dir = checkNotNull(root) { "You should Call MMKV.initialize() first." }
            return default ?: MMKV(File(dir, "mmkv.default")).also { default = it }
        }
    }
}
