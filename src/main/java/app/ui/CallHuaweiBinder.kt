/*
 * Fills an incoming-call layout from a CallInfoBean and wires its controls, acting as a function
 * that takes the generated view binding. It sets texts and images first, then the hang-up
 * listener, then starts or schedules ringing, and last the touch handling on statusIcon. The media
 * player and vibrator are passed as shared MutableState, so ringing, hang-up and touch handlers
 * all receive the same holders.
 */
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

/**
 * Implements (CallPhoneHuaweiBinding) -> Unit so an instance can be passed wherever a binding
 * callback is expected; all inputs are fixed at construction.
 */
class CallHuaweiBinder(
    private val callInfo: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val rootView: View,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : (CallPhoneHuaweiBinding) -> Unit {
    override fun invoke(binding: CallPhoneHuaweiBinding) {
        binding.nameText.text = callInfo.address
        binding.statusText.text = callInfo.phone
        // A resource id takes precedence over a file path; if both are null the background keeps
        // whatever the layout defines.
        if (callInfo.bg != null) {
            binding.backgroundImage.setImageResource(callInfo.bg)
        } else if (callInfo.bgPath != null) {
            // decodeFile reads and decodes the file on the calling thread at full size.
            binding.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(callInfo.bgPath))
        }
        // Unlike the background, the avatar has no second check: without a resource id it always
        // falls back to decoding headIconPath.
        if (callInfo.headIcon != null) {
            binding.avatarImage.setImageResource(callInfo.headIcon!!)
        } else {
            binding.avatarImage.setImageBitmap(BitmapFactory.decodeFile(callInfo.headIconPath))
        }
        binding.hangupButton.setOnClickListener(
            HuaweiCallClickListener(
                binding,
                activity,
                rootView,
                mediaPlayerState,
                vibratorState
            )
        )
        // A scheduled time wins over a delay. Either one must be non-null and above zero, or
        // ringing starts at once. atTime is an epoch time; atTimeRing waits until it.
        if (callInfo.atTimeChecked && callInfo.atTime != null && callInfo.atTime!! > 0) {
            // launch returns at once, so invoke goes on to attach the statusIcon listener before
            // the ring time arrives.
            scope.launch {
                atTimeRing(callInfo, binding, rootView, activity, vibratorState, mediaPlayerState)
            }
        } else if (callInfo.delayTime != null && callInfo.delayTime!! > 0) {
            scope.launch {
                delayTimeRing(callInfo, binding, rootView, activity, vibratorState, mediaPlayerState)
            }
        } else {
            // Here ringing starts synchronously inside invoke, and only answerLayout is passed
            // instead of the whole binding.
            startRinging(
                rootView,
                activity,
                callInfo,
                vibratorState,
                mediaPlayerState,
                binding.answerLayout
            )
        }
        // Touches on statusIcon go to CallButtonTouchListener, which gets the same states and root
        // view as the ringing and hang-up paths.
        binding.statusIcon.setOnTouchListener(
            CallButtonTouchListener(
                binding,
                scope,
                callInfo,
                vibratorState,
                mediaPlayerState,
                activity,
                rootView
            )
        )
        // Setting any click listener marks statusIcon clickable; the lambda itself does nothing,
        // so touches are handled only by the listener above.
        binding.statusIcon.setOnClickListener { _ -> }
    }
}
