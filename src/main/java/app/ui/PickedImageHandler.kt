/*
 * Handles an image pick result. On success it resolves the uri to a file, stores that path, then
 * decodes the file into bitmapState; on failure neither state changes.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import files.UriFileResolver

class PickedImageHandler(
    val bitmapState: MutableState<Bitmap?>,
    val pathState: MutableState<String?>,
    val activity: MainActivity
) : Function1<PickResult, Unit> {

    override fun invoke(result: PickResult) {
        if (result.isSuccess) {
            val uri = result.uri
            pathState.value = UriFileResolver.uriToFile(activity, uri).getPath()
            // Decoding reads pathState, so the path must be stored first.
            bitmapState.value = BitmapFactory.decodeFile(pathState.value)
        }
    }
}
