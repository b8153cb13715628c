/*
 * Fills a QQ-style incoming-call screen from a CallInfoBean and chooses how the call effects
 * start. The name text shows the phone field, the avatar comes from a resource id or else a
 * decoded file, and the hang-up button gets a QqCallClickListener. A scheduled time wins over a
 * delay, and with neither the effects start at once. Background touches go to CallQqTouchListener,
 * which shares the same scope, player and vibrator states.
 */
package app.ui

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallQqBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallQqAtTimeRunner
import com.ps.virtualcall.ui.CallQqDelayRunner
import com.ps.virtualcall.ui.CallQqTouchListener
import com.ps.virtualcall.ui.startQqCallEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** QQ 来电页面绑定：填充资料，并按定时、延时或立即的方式启动来电 */
class CallQqBinder(
    private val callInfo: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val root: View,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : (CallQqBinding) -> Unit {
    override fun invoke(binding: CallQqBinding) {
        binding.nameText.text = callInfo.phone
        binding.avatarImage.let { img ->
            val avatar = callInfo.headIcon
            if (avatar != null) img.setImageResource(avatar)
            else img.setImageBitmap(BitmapFactory.decodeFile(callInfo.headIconPath))
        }
        binding.hangupButton.setOnClickListener(
            QqCallClickListener(binding, activity, root, mediaPlayerState, vibratorState)
        )
        // Scheduled mode needs both the checkbox and a positive atTime; a null atTime counts as 0,
        // so a checked box with no time falls through to the delay check.
        val triggered = callInfo.atTimeChecked && (callInfo.atTime ?: 0L) > 0
        if (!triggered) {
            // A delay of 5 runs CallQqDelayRunner in the scope, while null or 0 starts the effects
            // immediately.
            if ((callInfo.delayTime ?: 0L) > 0) {
                scope.launch {
                    CallQqDelayRunner(callInfo, binding, root, activity, vibratorState, mediaPlayerState).run()
                }
            } else {
                startQqCallEffects(root, activity, callInfo, vibratorState, mediaPlayerState, binding.answerLayout)
            }
        } else {
            scope.launch {
                CallQqAtTimeRunner(callInfo, binding, root, activity, vibratorState, mediaPlayerState).run()
            }
        }
        val touchListener = CallQqTouchListener(binding, scope, callInfo, vibratorState, mediaPlayerState, activity, root)
        binding.backgroundImage.setOnTouchListener(touchListener)
        binding.backgroundImage.setOnClickListener(EmptyClickListener())
    }
}
