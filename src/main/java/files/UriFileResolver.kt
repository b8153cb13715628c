package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** A picked or taken file as a local file: file:// as it is, content:// copied into the cache. */
object UriFileResolver {
    fun uriToFile(context: Context, uri: Uri?): File {
        requireNotNull(uri)
        if (uri.scheme == "file") return File(uri.path!!)
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "picked"
        val file = File(context.cacheDir, File(name).name)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
