/*
 * Sets copiedState to false, puts the fixed text 1234567890 on the primary clip under the label
 * copy, and then shows a toast.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.util.ThemeUtils
import toast.ToastHelper

class CopyNumberAction(
    val copiedState: MutableState<Boolean>,
    val activity: MainActivity
) : Function0<Unit> {

    override fun invoke() {
        copiedState.value = false
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("copy", "1234567890"))
        ThemeUtils.outlineProvider
        ToastHelper.show("复制成功")
    }
}
