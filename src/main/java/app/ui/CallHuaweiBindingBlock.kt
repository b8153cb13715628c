package app.ui

import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneHuaweiBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.HuaweiCallTouchListener
import com.ps.virtualcall.ui.startRinging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CallHuaweiBindingBlock(
    private val callInfo: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val rootView: View,
    private val pageState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>
) : CallPhoneHuaweiBinding.() -> Unit {
    override fun invoke(p1: CallPhoneHuaweiBinding) {
        p1.tvAddress.text = callInfo.address
        p1.tvPhone.text = callInfo.phone
        // A bg resource wins over bgPath. If both are null, ivBg keeps whatever image it already
        // has.
        if (callInfo.bg != null) {
            p1.ivBg.setImageResource(callInfo.bg)
        } else if (callInfo.bgPath != null) {
            p1.ivBg.setImageBitmap(BitmapFactory.decodeFile(callInfo.bgPath))
        }
        if (callInfo.headIcon != null) {
            p1.ivHead.setImageResource(callInfo.headIcon!!)
        } else {
            // decodeFile returns null for a missing or unreadable file, which leaves ivHead with
            // no image.
            p1.ivHead.setImageBitmap(BitmapFactory.decodeFile(callInfo.headIconPath))
        }
        p1.btnHangUp.setOnClickListener(
            HuaweiCallClickListener(
                p1,
                activity,
                rootView,
                pageState,
                flagState
            )
        )
        // A scheduled time wins over a delay. Either one must be non-null and above zero, or
        // ringing starts at once. atTime is passed straight to delay, so it is a wait in
        // milliseconds: 5000 rings after five seconds.
        if (callInfo.atTimeChecked && callInfo.atTime != null && callInfo.atTime!! > 0) {
            scope.launch {
                // The phone text shows a placeholder until ringing starts.
                p1.tvPhone.text = "即将来电"
                delay(callInfo.atTime!!)
                startRinging(
                    rootView,
                    activity,
                    callInfo,
                    flagState,
                    pageState,
                    p1.rl
                )
            }
        } else if (callInfo.delayTime != null && callInfo.delayTime!! > 0) {
            scope.launch {
                p1.tvPhone.text = "即将来电"
                delay(callInfo.delayTime!!)
                startRinging(
                    rootView,
                    activity,
                    callInfo,
                    flagState,
                    pageState,
                    p1.rl
                )
            }
        } else {
            startRinging(
                rootView,
                activity,
                callInfo,
                flagState,
                pageState,
                p1.rl
            )
        }
        // Touches on answerView go to HuaweiCallTouchListener, which gets the same states and root
        // view as the ringing and hang-up paths.
        p1.answerView.setOnTouchListener(
            HuaweiCallTouchListener(
                p1,
                scope,
                callInfo,
                flagState,
                pageState,
                activity,
                rootView
            )
        )
        p1.answerView.setOnClickListener { _ -> }
    }
}
