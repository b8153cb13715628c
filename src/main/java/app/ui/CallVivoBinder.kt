/*
 * Fills a call screen layout from a CallInfoBean and starts the call flow when invoked with the
 * binding. The invoke method first sets the name and status text, the background and the avatar.
 * It then attaches the hang-up listener and picks one of three ways to show the call: at a set
 * time, after a delay, or at once. Last, it attaches the swipe listener to the status icon. The
 * binder holds no state of its own. The media player and vibrator states it receives are passed
 * unchanged to every listener and helper, so they all act on the same player and vibrator.
 */
package app.ui

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneVivoBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallVivoTouchListener
import com.ps.virtualcall.ui.scheduledCallAt
import com.ps.virtualcall.ui.scheduledCallDelay
import com.ps.virtualcall.ui.showIncomingCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallVivoBinder(
    private val callInfo: CallInfoBean,
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val rootView: View,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : (CallPhoneVivoBinding) -> Unit {
    override fun invoke(binding: CallPhoneVivoBinding) {
        binding.nameText.text = callInfo.address
        binding.statusText.text = callInfo.phone
        //加载拨号界面背景
        callInfo.let {
            // A resource id in bg wins over a file in bgPath; when both are null the layout's own
            // background stays.
            if (it.bg != null) binding.backgroundImage.setImageResource(it.bg)
            else if (it.bgPath != null) binding.backgroundImage.setImageBitmap(
                BitmapFactory.decodeFile(it.bgPath)
            )
            //加载头像界面背景
            if (it.headIcon != null) binding.avatarImage.setImageResource(it.headIcon!!)
            else binding.avatarImage.setImageBitmap(BitmapFactory.decodeFile(it.headIconPath))
        }
        // The hang-up listener gets the same player and vibrator states, so it works on the sound
        // and vibration that the call paths start.
        binding.hangupButton.setOnClickListener(
            VivoCallClickListener(
                binding,
                activity,
                rootView,
                mediaPlayerState,
                vibratorState
            )
        )
        callInfo.let {
            when {
                // Branches are tried in order, so a checked, positive atTime beats any delayTime.
                // For example, atTimeChecked false with delayTime 5 takes the delay branch, and
                // both zero falls to the immediate branch.
                it.atTimeChecked && it.atTime != null && it.atTime!! > 0 -> {
                    //定时拨号
                    scope.launch {
                        scheduledCallAt(
                            it,
                            binding,
                            rootView,
                            activity,
                            vibratorState,
                            mediaPlayerState
                        )
                    }
                }
                it.delayTime != null && it.delayTime!! > 0 -> {
                    //延时拨号
                    scope.launch {
                        scheduledCallDelay(
                            it,
                            binding,
                            rootView,
                            activity,
                            vibratorState,
                            mediaPlayerState
                        )
                    }
                }
                else -> {
                    //非定时来电
                    showIncomingCall(rootView, activity, it, vibratorState, mediaPlayerState, binding.answerLayout)
                }
            }
        }
        //滑动接听与拒接
        val touchListener = CallVivoTouchListener(
            binding,
            scope,
            callInfo,
            vibratorState,
            mediaPlayerState,
            activity,
            rootView
        )
        // The same status icon gets both the swipe touch listener and a click listener.
        binding.statusIcon.also {
            it.setOnTouchListener(touchListener)
            it.setOnClickListener(PivotNoOpClickListener())
        }
    }
}
