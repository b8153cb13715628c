/*
 * Fills the incoming call layout from a CallInfoBean and starts its ring. The binder runs as a
 * function of the binding: it sets the texts and pictures, wires hang-up, picks when the ring
 * starts, then sets the status icon's touch handling. The same media player and vibrator states go
 * to the hang-up listener, the ring coroutines and the touch handler.
 */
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
class CallXiaomiBinder(
    private val callInfo: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val rootView: View,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>,
) : (CallPhoneXiaomiBinding) -> Unit {

    override fun invoke(binding: CallPhoneXiaomiBinding) {
        binding.nameText.text = callInfo.address
        binding.statusText.text = callInfo.phone

        // A bundled resource wins over a file path; with neither, the background image is left as
        // the layout has it.
        callInfo.bg?.let {
            binding.backgroundImage.setImageResource(it)
        } ?: run { callInfo.bgPath?.let { binding.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(it)) } }

        // With no resource id, the avatar is decoded from headIconPath instead.
        callInfo.headIcon?.let {
            binding.avatarImage.setImageResource(it)
        } ?: run { binding.avatarImage.setImageBitmap(BitmapFactory.decodeFile(callInfo.headIconPath)) }

        binding.hangupButton.setOnClickListener(
            XiaomiCallClickListener(binding, activity, rootView, mediaPlayerState, vibratorState)
        )

        // A set time counts only when atTimeChecked and positive; otherwise a positive delay is
        // used, e.g. atTimeChecked false with delayTime 3000 takes the delay branch. With neither,
        // the ring starts at once.
        if (callInfo.atTimeChecked && callInfo.atTime != null && callInfo.atTime!! > 0) {
            // Launched in scope, so binding returns without waiting for the ring.
            scope.launch {
                AtTimeRingCoroutine(callInfo, binding, rootView, activity, vibratorState, mediaPlayerState)()
            }
        } else if (callInfo.delayTime != null && callInfo.delayTime!! > 0) {
            scope.launch {
                DelayedRingCoroutine(callInfo, binding, rootView, activity, vibratorState, mediaPlayerState)()
            }
        } else {
            startXiaomiCallEffects(
                view = rootView,
                context = activity,
                callInfoBean = callInfo,
                mVibrator = vibratorState,
                mMediaPlayer = mediaPlayerState,
                rl = binding.answerLayout,
            )
        }

        binding.statusIcon.setOnTouchListener(
            TouchHandler(binding, scope, callInfo, vibratorState, mediaPlayerState, activity, rootView)
        )
        binding.statusIcon.setOnClickListener(PivotNoOpClickListener())
    }
}
