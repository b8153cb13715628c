/*
 * Handles an image pick result. On success it turns the Uri into a file, stores that file's path,
 * and decodes the file into the bitmap state. A failed result leaves both states unchanged.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import files.UriFileResolver

/**
 * 选图结果回调：成功时记录图片路径并解码为 Bitmap。
 */
class ImagePickResultHandler(
    private val bitmapState: MutableState<Bitmap?>,
    private val pathState: MutableState<String?>,
    private val activity: MainActivity,
) : (PickResult) -> Unit {

    override fun invoke(result: PickResult) {
        if (result.isSuccess) {
            val uri = result.uri
            val info = UriFileResolver.uriToFile(activity, uri)
            pathState.value = info.path
            // BitmapFactory.decodeFile returns null for an unreadable file, so the bitmap state
            // can become null.
            val mBitmap = BitmapFactory.decodeFile(pathState.value)
            bitmapState.value = mBitmap
        }
    }
}
