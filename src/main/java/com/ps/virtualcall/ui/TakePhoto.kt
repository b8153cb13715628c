/*
 * Launches the camera so that it writes the photo into a new empty JPEG in the cache "head"
 * folder. The file is shared with the camera through a FileProvider URI. createIntent saves that
 * URI in outputUri, and parseResult later reads it back. So the same instance must handle both
 * calls, and with the shared instance a second launch replaces the URI from the first.
 */
package com.ps.virtualcall.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import app.ui.PickResult
import java.io.File
import java.util.UUID

class TakePhoto : ActivityResultContract<Unit?, PickResult>(){

    var outputUri: Uri? = null
    var imageName : String? = null
    override fun createIntent(context: Context, input: Unit?): Intent {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The name uses the first 7 characters of a random UUID, for example "img_" followed by 7
        // hex or dash characters.
        imageName = "img_${UUID.randomUUID().toString().substring(0, 7)}"
        val storeImageFolder = File(context.cacheDir,"head")
        if(!storeImageFolder.exists()){
            storeImageFolder.mkdirs()
        }
        val imageFile = File(storeImageFolder,"$imageName.jpeg")
        if(!imageFile.exists()){
            imageFile.createNewFile()
        }
        // The authority must match a provider declared by the app. getUriForFile throws an
        // IllegalArgumentException if the file is not under one of that provider's configured
        // paths.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName.toString() + ".provider",
            imageFile
        )
        if (uri != null) {
            outputUri = uri
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                uri 
            )
            // These grants let the camera app write the capture into this app's cache file through
            // the URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        return takePictureIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PickResult {
        // The returned intent is ignored. The URI comes from createIntent even when the user
        // cancels, so only the success flag shows whether the file holds a photo.
        return PickResult(outputUri, resultCode == Activity.RESULT_OK)
    }

    private object InstanceHolder {
        val instance = TakePhoto()
    }

    companion object {
        val instance: TakePhoto = InstanceHolder.instance
    }
}
