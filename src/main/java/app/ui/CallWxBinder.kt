/*
 * Binds a call screen layout to one CallInfoBean. It shows the phone and avatar, wires the hang-up
 * button and background touch handling, and starts the ring effects either at once or from a
 * coroutine launched in scope. In the scheduled and delayed paths invoke returns before any
 * ringing, while the immediate path runs startWxCallEffects inline. Every handler it creates gets
 * the same media player and vibrator states, so they all share one player holder and one vibrator
 * holder.
 */
package app.ui

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallWxBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallWxTouchListener
import com.ps.virtualcall.ui.atTimeRingCoroutine
import com.ps.virtualcall.ui.delayRingCoroutine
import com.ps.virtualcall.ui.startWxCallEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallWxBinder(
    val callInfo: CallInfoBean,
    val scope: CoroutineScope,
    val activity: MainActivity,
    val rootView: View,
    val mediaPlayerState: MutableState<MediaPlayer>,
    val vibratorState: MutableState<Vibrator>
) : Function1<CallWxBinding, Unit> {

    override fun invoke(binding: CallWxBinding) {
        // The name field shows the phone value.
        binding.nameText.text = callInfo.phone

        val headIconResId = callInfo.headIcon
        // A resource id takes precedence; without one the avatar is decoded from headIconPath, and
        // a failed decode gives a null bitmap.
        if (headIconResId != null) {
            binding.avatarImage.setImageResource(headIconResId)
        } else {
            val bitmap = BitmapFactory.decodeFile(callInfo.headIconPath)
            binding.avatarImage.setImageBitmap(bitmap)
        }

        binding.hangupButton.setOnClickListener(
            WxCallClickListener(binding, activity, rootView, mediaPlayerState, vibratorState)
        )

        // a scheduled time wins over a delay; with neither the call starts at once
        val atTimeEnabled = callInfo.atTimeChecked
        val atTime = callInfo.atTime
        // A checked schedule with a null or zero atTime falls through to the delay check; for
        // example, atTimeChecked true, atTime 0 and delayTime 5000 take the delay branch.
        if (atTimeEnabled && atTime != null && atTime > 0L) {
            scope.launch {
                atTimeRingCoroutine(
                    callInfo = callInfo,
                    dataBinding = binding,
                    decorView = rootView,
                    activity = activity,
                    vibratorState = vibratorState,
                    mediaPlayerState = mediaPlayerState
                )
            }
        } else {
            val delayTime = callInfo.delayTime
            if (delayTime != null && delayTime > 0L) {
                scope.launch {
                    delayRingCoroutine(
                        callInfo = callInfo,
                        dataBinding = binding,
                        decorView = rootView,
                        activity = activity,
                        vibratorState = vibratorState,
                        mediaPlayerState = mediaPlayerState
                    )
                }
            } else {
                // With neither schedule nor delay, the effects start now with the answer layout,
                // and no coroutine is launched.
                val answerLayout = binding.answerLayout
                startWxCallEffects(
                    decorView = rootView,
                    activity = activity,
                    callInfo = callInfo,
                    vibratorState = vibratorState,
                    mediaPlayerState = mediaPlayerState,
                    answerLayout = answerLayout
                )
            }
        }

        val touchListener = CallWxTouchListener(
            dataBinding = binding,
            scope = scope,
            callInfo = callInfo,
            vibratorState = vibratorState,
            mediaPlayerState = mediaPlayerState,
            activity = activity,
            decorView = rootView
        )
        // The touch listener handles gestures on the background; setting a click listener also
        // marks the view clickable in Android.
        val background = binding.backgroundImage
        background.setOnTouchListener(touchListener)
        background.setOnClickListener(PivotNoOpClickListener())
    }
}
