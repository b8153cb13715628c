/*
 * Pairs a picked Uri, which may be null, with a success flag.
 */
package app.ui

import android.net.Uri

data class PickResult(
    val uri: Uri?, val isSuccess: Boolean
)
