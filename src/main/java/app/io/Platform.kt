/*
 * Holds process-wide file-system values: a tempDir that is created lazily from Initializer(0) and
 * one shared FileSystemBase instance. System properties are read once, when the companion loads.
 */
package app.io

import java.io.File

class Platform {
    class Marker

    companion object {
        @JvmField
        val tempDir: Lazy<*> = lazy(Initializer(0))

        @JvmField
        val instance: FileSystemBase = object : FileSystemBase() {}

        init {
            // The results of these lookups are not used.
            val tmpProp: String = System.getProperty("java.io.tmpdir")
            File(tmpProp)
            System.getProperty("os.name")
                ?.contains("Windows")
        }
    }
}
