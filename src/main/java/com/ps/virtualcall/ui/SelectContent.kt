/*
 * Two activity-result contracts open a system picker, one for images through ACTION_PICK on
 * external media and one for any audio type through ACTION_GET_CONTENT, and both turn the reply
 * into a PickResult holding the returned URI and a success flag.
 */
package com.ps.virtualcall.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import app.ui.PickResult

/** Picks a picture from the album (CallInfoPage's avatar). */
class SelectPicture : ActivityResultContract<Unit?, PickResult>() {
    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    /**
     * Success needs both RESULT_OK and a non-null data URI; the URI is passed along as it came
     * even when the flag is false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PickResult =
        PickResult(intent?.data, resultCode == Activity.RESULT_OK && intent?.data != null)
}

/** Picks an audio file (CallInfoPage's imported call voice). */
class SelectAudio : ActivityResultContract<Unit?, PickResult>() {
    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("audio/*")

    override fun parseResult(resultCode: Int, intent: Intent?): PickResult =
        PickResult(intent?.data, resultCode == Activity.RESULT_OK && intent?.data != null)
}
