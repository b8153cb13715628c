package app.ui

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneXiaomiBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.AtTimeRingCoroutine
import com.ps.virtualcall.ui.DelayedRingCoroutine
import com.ps.virtualcall.ui.TouchHandler
import com.ps.virtualcall.ui.startXiaomiCallEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 来电界面的视图绑定：填充来电信息，设置挂断与触摸监听，
 * 并按定时、延时或立即开始来电效果。
 */
class CallViewBinder(
    private val phone: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val rootRelativeLayout: View,
    private val showDialog: MutableState<MediaPlayer>,
    private val phoneViewVisible: MutableState<Vibrator>,
) : (CallPhoneXiaomiBinding) -> Unit {

    override fun invoke(view: CallPhoneXiaomiBinding) {
        view.nameText.text = phone.address
        view.statusText.text = phone.phone

        // A background resource id takes precedence over bgPath. With neither, the background
        // image is left unchanged.
        phone.bg?.let {
            view.backgroundImage.setImageResource(it)
        } ?: run { phone.bgPath?.let { view.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(it)) } }

        // A head resource id takes precedence over headIconPath.
        phone.headIcon?.let {
            view.avatarImage.setImageResource(it)
        } ?: run { view.avatarImage.setImageBitmap(BitmapFactory.decodeFile(phone.headIconPath)) }

        view.hangupButton.setOnClickListener(
            CallPhoneClickListener(view, activity, rootRelativeLayout, showDialog, phoneViewVisible)
        )

        // A scheduled time takes priority over a delay. A null or non-positive value falls through
        // to the next branch, and with neither the effects start at once.
        if (phone.atTimeChecked && phone.atTime != null && phone.atTime!! > 0) {
            scope.launch {
                AtTimeRingCoroutine(phone, view, rootRelativeLayout, activity, phoneViewVisible, showDialog)()
            }
        } else if (phone.delayTime != null && phone.delayTime!! > 0) {
            scope.launch {
                DelayedRingCoroutine(phone, view, rootRelativeLayout, activity, phoneViewVisible, showDialog)()
            }
        } else {
            // This runs synchronously inside the binder, before the touch listener is attached.
            startXiaomiCallEffects(
                view = rootRelativeLayout,
                context = activity,
                callInfoBean = phone,
                mVibrator = phoneViewVisible,
                mMediaPlayer = showDialog,
                rl = view.answerLayout,
            )
        }

        // Touch handling is attached in every branch, whether ringing is scheduled, delayed or
        // already started.
        view.statusIcon.setOnTouchListener(
            TouchHandler(view, scope, phone, phoneViewVisible, showDialog, activity, rootRelativeLayout)
        )
        view.statusIcon.setOnClickListener(NoOpClickListener2())
    }
}
