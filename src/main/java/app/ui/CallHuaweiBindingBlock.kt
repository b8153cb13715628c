package app.ui

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneHuaweiBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallButtonTouchListener
import com.ps.virtualcall.ui.atTimeRing
import com.ps.virtualcall.ui.delayTimeRing
import com.ps.virtualcall.ui.startRinging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallHuaweiBindingBlock(
    private val callInfo: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val rootView: View,
    private val pageState: MutableState<MediaPlayer>,
    private val flagState: MutableState<Vibrator>
) : (CallPhoneHuaweiBinding) -> Unit {
    override fun invoke(p1: CallPhoneHuaweiBinding) {
        p1.nameText.text = callInfo.address
        p1.statusText.text = callInfo.phone
        // A bg resource wins over bgPath. If both are null, ivBg keeps whatever image it already
        // has.
        if (callInfo.bg != null) {
            p1.backgroundImage.setImageResource(callInfo.bg)
        } else if (callInfo.bgPath != null) {
            p1.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(callInfo.bgPath))
        }
        if (callInfo.headIcon != null) {
            p1.avatarImage.setImageResource(callInfo.headIcon!!)
        } else {
            // decodeFile returns null for a missing or unreadable file, which leaves ivHead with
            // no image.
            p1.avatarImage.setImageBitmap(BitmapFactory.decodeFile(callInfo.headIconPath))
        }
        p1.hangupButton.setOnClickListener(
            HuaweiCallClickListener(
                p1,
                activity,
                rootView,
                pageState,
                flagState
            )
        )
        // A scheduled time wins over a delay. Either one must be non-null and above zero, or
        // ringing starts at once. atTime is an epoch time; atTimeRing waits until it.
        if (callInfo.atTimeChecked && callInfo.atTime != null && callInfo.atTime!! > 0) {
            scope.launch {
                atTimeRing(callInfo, p1, rootView, activity, flagState, pageState)
            }
        } else if (callInfo.delayTime != null && callInfo.delayTime!! > 0) {
            scope.launch {
                delayTimeRing(callInfo, p1, rootView, activity, flagState, pageState)
            }
        } else {
            startRinging(
                rootView,
                activity,
                callInfo,
                flagState,
                pageState,
                p1.answerLayout
            )
        }
        // Touches on statusIcon go to CallButtonTouchListener, which gets the same states and root
        // view as the ringing and hang-up paths.
        p1.statusIcon.setOnTouchListener(
            CallButtonTouchListener(
                p1,
                scope,
                callInfo,
                flagState,
                pageState,
                activity,
                rootView
            )
        )
        p1.statusIcon.setOnClickListener { _ -> }
    }
}
