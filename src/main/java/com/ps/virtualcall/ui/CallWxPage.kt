/*
 * Shows a simulated incoming-call screen as a Compose page hosting an inflated view layout. The
 * page owns one MediaPlayer and one Vibrator in remembered state and shares them with
 * CallWxBinder, the helpers below and CallWxDisposeResult. resetWxCallScreen puts the screen in
 * its silent fullscreen waiting state, and startWxCallEffects switches it to ringing. The two
 * suspend helpers call startWxCallEffects after waiting until an absolute time or for a relative
 * delay.
 */
package com.ps.virtualcall.ui

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.databinding.CallWxBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import kotlinx.coroutines.delay
import app.ui.CallWxBinder
import app.ui.InsetsApplyListener
import app.ui.NoOpCompletionListener

/**
 * 微信虚拟来电页面
 */
@SuppressLint("ClickableViewAccessibility")
@Composable
fun CallWxPage(callInfoBean: CallInfoBean, ) {
    // The composition context must be a MainActivity; any other context makes this cast throw.
    val activity = LocalContext.current as MainActivity
    val navController = LocalNavHostController.current
    // These window calls are not remembered, so they run again on every recomposition;
    // CallWxDisposeResult undoes them.
    val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    insetsController.hide(WindowInsetsCompat.Type.navigationBars())
    // Created once when the page enters composition; the player and vibrator are shared with the
    // binder, the helpers and the dispose step, which releases the player.
    val mediaPlayerState = remember { mutableStateOf(MediaPlayer()) }
    val vibratorState = remember { mutableStateOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator) }
    // Remembered, so it runs on first entry only and a recomposition mid-call leaves the call
    // alone: the screen starts in its silent waiting state.
    remember { resetWxCallScreen(activity, activity.window.decorView, mediaPlayerState, vibratorState, null) }
    ViewCompat.setOnApplyWindowInsetsListener(
        activity.window.decorView,
        remember { InsetsApplyListener() }
    )
    // With a constant key, the effect is set up once and disposed only when the page leaves
    // composition.
    DisposableEffect(null) {
        CallWxDisposeResult(insetsController, activity, mediaPlayerState, vibratorState)
    }
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxWidth().fillMaxHeight(), Alignment.TopStart) {
        AndroidViewBinding(
            CallWxInflater.INFLATER,
            update = remember(callInfoBean, activity, activity.window.decorView, scope) {
                CallWxBinder(callInfoBean, scope, activity, activity.window.decorView, mediaPlayerState, vibratorState)
            }
        )
    }
}
/**
 * Returns the screen to its waiting state: the answer controls are hidden when a layout is given,
 * the window goes immersive fullscreen with the navigation bar hidden, the waiting background is
 * set, and any ringtone and vibration stop.
 */
fun resetWxCallScreen(activity: MainActivity, decorView: View, mediaPlayerState: MutableState<MediaPlayer>, vibratorState: MutableState<Vibrator>, answerLayout: RelativeLayout?) {
    answerLayout?.visibility = View.GONE
    activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    decorView.setBackgroundResource(R.drawable.wx_call_background)
    mediaPlayerState.value.stop()
    vibratorState.value.cancel()
}
/**
 * Switches to ringing: in-call background, normal system bars and visible answer controls, then
 * vibration and ringtone only when the call info enables them.
 */
fun startWxCallEffects(decorView: View, activity: MainActivity, callInfo: CallInfoBean, vibratorState: MutableState<Vibrator>, mediaPlayerState: MutableState<MediaPlayer>, answerLayout: RelativeLayout) {
    decorView.setBackgroundResource(R.drawable.wx_incallover_background)
    // Only LAYOUT_STABLE, which clears the fullscreen and hidden-navigation flags set by
    // resetWxCallScreen.
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    answerLayout.visibility = View.VISIBLE
    if (callInfo.vibrate == true) {
        // Pattern {1000, 1000} with repeat index 0 means wait 1 s, vibrate 1 s, and loop from the
        // start until cancel() is called.
        val p = mutableListOf(1000L, 1000L)
        vibratorState.value.vibrate(p.toLongArray(), 0)
    }
    if (callInfo.ring == true) {
        mediaPlayerState.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayerState.value.stop()
        // reset() returns the player to its idle state, which setDataSource requires even after an
        // earlier playback.
        mediaPlayerState.value.reset()
        mediaPlayerState.value.setDataSource(activity, Uri.parse("android.resource://" + activity.packageName + "/" + callInfo.ringId))
        mediaPlayerState.value.isLooping = true
        mediaPlayerState.value.prepare()
        mediaPlayerState.value.start()
        mediaPlayerState.value.setOnCompletionListener(NoOpCompletionListener())
    }
}
suspend fun atTimeRingCoroutine(callInfo: CallInfoBean, dataBinding: CallWxBinding, decorView: View, activity: MainActivity, vibratorState: MutableState<Vibrator>, mediaPlayerState: MutableState<MediaPlayer>) {
    // atTime is an absolute time in epoch milliseconds and must not be null; a time 5000 ms ahead
    // waits 5 s, and a past time gives a negative wait, from which delay() returns at once.
    val waitMillis = callInfo.atTime!! - System.currentTimeMillis()
    delay(waitMillis)
    startWxCallEffects(decorView, activity, callInfo, vibratorState, mediaPlayerState, dataBinding.answerLayout)
}
suspend fun delayRingCoroutine(callInfo: CallInfoBean, dataBinding: CallWxBinding, decorView: View, activity: MainActivity, vibratorState: MutableState<Vibrator>, mediaPlayerState: MutableState<MediaPlayer>) {
    val delayTime = callInfo.delayTime!!
    delay(delayTime)
    startWxCallEffects(decorView, activity, callInfo, vibratorState, mediaPlayerState, dataBinding.answerLayout)
}
