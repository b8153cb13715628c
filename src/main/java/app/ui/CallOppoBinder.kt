/*
 * Fills an incoming-call screen binding from a CallInfoBean and decides when ringing starts. When
 * invoked with the binding, it sets the name and number texts and picks the background and avatar
 * images. It then wires the hang-up button to stopCallUi, and either launches a timed or delayed
 * start in scope or calls startCallUi at once. The same media player and vibrator states, root
 * view and activity go to the hang-up action, each start path and the touch listener on
 * statusIcon.
 */
package app.ui

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneOppoBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallOppoTouchListener
import com.ps.virtualcall.ui.startAtTime
import com.ps.virtualcall.ui.startDelayed
import com.ps.virtualcall.ui.stopCallUi
import com.ps.virtualcall.ui.startCallUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CallOppoBinder(
    private val callInfo: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val rootView: View,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : Function1<CallPhoneOppoBinding, Unit> {

    override fun invoke(binding: CallPhoneOppoBinding) {
        val addressView = binding.nameText
        addressView.text = callInfo.address

        val numberView = binding.statusText
        numberView.text = callInfo.phone

        val bg = callInfo.bg
        val backgroundView = binding.backgroundImage
        // A bg resource wins over bgPath; with neither, backgroundImage keeps whatever image it
        // already has.
        if (bg != null) {
            backgroundView.setImageResource(bg)
        } else if (callInfo.bgPath != null) {
            backgroundView.setImageBitmap(BitmapFactory.decodeFile(callInfo.bgPath))
        }

        val headIcon = callInfo.headIcon
        val headView = binding.avatarImage
        if (headIcon != null) {
            headView.setImageResource(headIcon)
        } else {
            // decodeFile returns null for a missing or unreadable file, which leaves the avatar
            // with no image.
            headView.setImageBitmap(BitmapFactory.decodeFile(callInfo.headIconPath))
        }

        binding.hangupButton.setOnClickListener {
            stopCallUi(activity, rootView, mediaPlayerState, vibratorState, binding.answerLayout)
        }

        val atTimeChecked = callInfo.atTimeChecked
        val atTime = callInfo.atTime
        val delayTime = callInfo.delayTime
        // An enabled, positive atTime wins over delayTime; a null or zero value falls through, and
        // with neither the call UI starts at once.
        if (atTimeChecked && atTime != null && atTime > 0L) {
            scope.launch { startAtTime(callInfo, binding, rootView, activity, vibratorState, mediaPlayerState) }
        } else if (delayTime != null && delayTime > 0L) {
            scope.launch { startDelayed(callInfo, binding, rootView, activity, vibratorState, mediaPlayerState) }
        } else {
            val relativeLayout = binding.answerLayout
            startCallUi(
                rootView, activity, callInfo, vibratorState, mediaPlayerState,relativeLayout
            )
        }

        val touchListener = CallOppoTouchListener(
            binding = binding,
            scope = scope,
            callInfo = callInfo,
            vibrator = vibratorState,
            mediaPlayer = mediaPlayerState,
            activity = activity,
            decorView = rootView
        )
        val touchView = binding.statusIcon
        touchView.setOnTouchListener(touchListener)
        // The touch listener is attached whichever start path ran above.
        touchView.setOnClickListener(PivotNoOpClickListener())
    }
}
