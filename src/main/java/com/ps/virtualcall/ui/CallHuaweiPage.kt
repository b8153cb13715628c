/*
 * Shows an incoming-call screen as a Compose page that hosts an inflated view layout, and provides
 * the two helpers that switch it between idle and ringing. CallHuaweiPage creates one MediaPlayer
 * and one Vibrator in remembered state. It shares them by reference with the binder, the ring and
 * voice functions and the dispose result. restoreScreen sets the idle background and immersive
 * flags and stops output. startRinging sets the call background, shows rlCallBg and starts
 * vibration and a looping ringtone.
 */
package com.ps.virtualcall.ui

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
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
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavHostController
import app.ui.CallHuaweiBinder
import app.ui.NoOpCompletionListener
import app.ui.InsetsApplyListener
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.util.NavLocals

@SuppressLint("ClickableViewAccessibility")
@Composable
fun CallHuaweiPage(
    callInfoBean: CallInfoBean
) {

    // The cast requires the page to be hosted by MainActivity; any other context throws
    // ClassCastException.
    val mainActivity: MainActivity = LocalContext.current as MainActivity
    val navigationController: NavHostController = NavLocals.LocalNavHostController.current
    val windowInsetsController: WindowInsetsControllerCompat = WindowCompat.getInsetsController(
        mainActivity.window, mainActivity.window.decorView
    )
    // Runs on every composition, not only the first; CallHuaweiDisposeResult.dispose reverses it
    // and shows the bars again.
    WindowCompat.setDecorFitsSystemWindows(mainActivity.window, true)
    windowInsetsController.hide(
        WindowInsetsCompat.Type.navigationBars()
    )

    // remember keeps one player for the page's lifetime, and every helper reads .value, so they
    // all act on this same instance.
    val mediaPlayerState: MutableState<MediaPlayer> =
        remember { mutableStateOf(MediaPlayer()) }
    val vibratorState: MutableState<Vibrator> =
        remember { mutableStateOf(mainActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator) }

    // Starts in the idle look. Passing null skips hiding the call background, and any sound or
    // vibration is stopped. Remembered, so only the page's first composition does it, and a
    // recomposition mid-call leaves the call alone.
    remember {
        restoreScreen(
            mainActivity, mainActivity.window.decorView, mediaPlayerState, vibratorState, null
        )
    }
    val insetsListener: OnApplyWindowInsetsListener = remember { InsetsApplyListener() }
    ViewCompat.setOnApplyWindowInsetsListener(mainActivity.window.decorView, insetsListener)
    // A null key runs the effect once on entry and disposes it only when the page leaves
    // composition, not on recomposition.
    DisposableEffect(null) {

        CallHuaweiDisposeResult(windowInsetsController, mainActivity, mediaPlayerState, vibratorState)
    }
    // Passed to CallHuaweiBinder; coroutines launched in this scope are cancelled when the page
    // leaves composition.
    val lifecycleScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(), contentAlignment = Alignment.TopStart
    ) {

        AndroidViewBinding(
            factory = BindingInflateFunction.INFLATE,
            modifier = Modifier,
            // Remembered, so a recomposition does not bind (and ring) a second time.
            update = remember {
                CallHuaweiBinder(
                    callInfoBean, lifecycleScope,
                    mainActivity, mainActivity.window.decorView, mediaPlayerState, vibratorState
                )
            }
        )
    }
}

/**
 * 恢复屏幕
 */
fun restoreScreen(
    mainActivity: MainActivity,
    clRoot: View,
    mediaPlayerState: MutableState<MediaPlayer>,
    vibratorState: MutableState<Vibrator>,
    rlCallBg: RelativeLayout?,
) {
    // 背景更改为图片
    clRoot.setBackgroundResource(R.drawable.call_idle_background)
    // 隐藏虚拟导航键，沉浸式全屏
    rlCallBg?.visibility = View.GONE
    mainActivity.window.decorView.apply {
        // Replaces the whole flag set: it hides the status and navigation bars and lays content
        // out beneath them, and with IMMERSIVE_STICKY a swipe shows the bars only briefly.
        systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
    // Stopped rather than released, so startRinging or playVoice can reset and reuse the same
    // player later.
    mediaPlayerState.value.stop()
    vibratorState.value.cancel()
}


/**
 * Called by the delayed ring functions, which pass binding.answerLayout as rlCallBg.
 */
fun startRinging(
    clRoot: View,
    mainActivity: MainActivity,
    callInfo: CallInfoBean,
    vibratorState: MutableState<Vibrator>,
    mediaPlayerState: MutableState<MediaPlayer>,
    rlCallBg: RelativeLayout
) {
    // 设置全屏无图标
    clRoot.setBackgroundResource(R.mipmap.huawei_call_bg)

    // 恢复显示虚拟导航键
    mainActivity.window.decorView.apply {
        // Setting only LAYOUT_STABLE clears the fullscreen and hide-navigation flags that
        // restoreScreen set, so both bars show again.
        systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    rlCallBg.visibility = View.VISIBLE

    // 设置响铃和震动
    if (callInfo.vibrate) {
        val params: MutableList<Long> = mutableListOf()
        // 停一秒震一秒，循环
        params.add(1000)
        params.add(1000)
        // Repeat index 0 restarts the pattern at its first element, so vibration loops until
        // restoreScreen, playVoice or dispose calls cancel.
        vibratorState.value.vibrate(params.toLongArray(), 0)
    }
    // ring and vibrate are checked on their own, so either, both or neither may run.
    if (callInfo.ring) {
        // 设置扬声器播放
        mediaPlayerState.value.setAudioStreamType(AudioManager.STREAM_MUSIC)

        // 播放
        mediaPlayerState.value.stop()
        // Reset returns the player to idle, which setDataSource requires, whatever it held before.
        mediaPlayerState.value.reset()
        val uri = callInfo.ringUri
        mediaPlayerState.value.setDataSource(uri)

        mediaPlayerState.value.isLooping = true

        // prepare is synchronous and blocks the calling thread until the source is ready.
        mediaPlayerState.value.prepare()
        mediaPlayerState.value.start()

        mediaPlayerState.value.setOnCompletionListener(
            NoOpCompletionListener()
        )
    }
}
