/*
 * Builds the full-screen call page and the two helpers that switch it between its idle and ringing
 * states. CallVivoPage sets up the window, remembers one MediaPlayer and the Vibrator, puts the
 * page in its idle state and hands the inflated binding to CallVivoBinder. stopCallAndRestoreUi
 * and showIncomingCall are opposites that share those MutableState holders: the first hides the
 * call layout, goes immersive and silences everything, the second shows the layout, drops
 * immersive mode and starts vibration and ringtone as the bean asks.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.databinding.CallPhoneVivoBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import app.ui.CallVivoBinder
import app.ui.InsetsApplyListener
import app.ui.NoOpCompletionListener

/**
 * Full-screen call page. stopCallAndRestoreUi runs once, on the first composition: it silences the
 * ringer and vibration, hides nothing extra and sets the idle background.
 */
@SuppressLint("ClickableViewAccessibility")
@Composable
fun CallVivoPage(
    callInfoBean: CallInfoBean
) {
    // The cast throws if the page is hosted by any other Context; the helpers below take a
    // MainActivity.
    val context = LocalContext.current as MainActivity
    val navHostController = LocalNavHostController.current
    //系统窗口
    val insetsController = WindowCompat.getInsetsController(context.window, context.window.decorView)
    // Runs on every recomposition, as does the hide below; only CallVivoDisposeResult reverts
    // them.
    WindowCompat.setDecorFitsSystemWindows(context.window, true)
    // Hide the navigation bars
    insetsController.hide(WindowInsetsCompat.Type.navigationBars())
    //响铃器
    val mediaPlayer = remember { mutableStateOf(MediaPlayer()) }
    //震动器
    val vibrator = remember { mutableStateOf(context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator) }

    // Remembered, so it runs on the first composition only: the page starts from the idle, silent
    // state, and a recomposition mid-call leaves the call alone.
    remember { stopCallAndRestoreUi(context,context.window.decorView,mediaPlayer,vibrator,null) }

    val windowDecorView = context.window.decorView
    val decorInsetsListener = remember { InsetsApplyListener() }
    ViewCompat.setOnApplyWindowInsetsListener(windowDecorView, decorInsetsListener)
    // A null key means the effect starts once, and its dispose runs only when the page leaves
    // composition.
    DisposableEffect(key1 =null){
        CallVivoDisposeResult(insetsController, context, mediaPlayer, vibrator)
    }

    val coroutineScope = rememberCoroutineScope()
    Box(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()){
        AndroidViewBinding(
            CallPhoneVivoBinding::inflate,
            update = remember(callInfoBean, context, windowDecorView, coroutineScope) {
                CallVivoBinder(callInfoBean,coroutineScope,context,windowDecorView,mediaPlayer,vibrator)
            }
            )
    }
}

/**
 * rlCallVivo is null on the first composition because the view layout has not been inflated yet;
 * later callers pass the call layout so it is hidden.
 */
fun stopCallAndRestoreUi(context : MainActivity,windowDecorView: View,mediaPlayer : MutableState<MediaPlayer>,vibrator : MutableState<Vibrator>,rlCallVivo: RelativeLayout?){
    if(rlCallVivo != null){
        rlCallVivo.visibility = View.GONE
    }
    // Immersive full screen with hidden status and navigation bars
    val uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    context.window.decorView.systemUiVisibility = uiOption
    windowDecorView.setBackgroundResource(R.drawable.background_vivo)
    // Only stops the player; it keeps its data source, which is why showIncomingCall resets it
    // before loading a new one.
    mediaPlayer.value.stop()
    vibrator.value.cancel()
}
fun showIncomingCall(windowDecorView: View,context: MainActivity,bean : CallInfoBean,vibrator: MutableState<Vibrator>,mediaPlayer: MutableState<MediaPlayer>,rlCallVivo: RelativeLayout) {
    windowDecorView.setBackgroundResource(R.drawable.background_vivo_second)
    context.window.decorView.apply {
        // Replaces every flag with just LAYOUT_STABLE, which takes the window out of immersive
        // mode so the bars return.
        systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    rlCallVivo.visibility = View.VISIBLE
    if (bean.vibrate) {
        // The first value is a 1000 ms pause and the second 1000 ms of vibration; repeat index 0
        // loops the pattern until cancel().
        val list : List<Long> = mutableListOf(1000,1000)
        val pattern = list.toLongArray()
        vibrator.value.vibrate(pattern, 0)
    }
    if (bean.ring) {
        mediaPlayer.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // stop() then reset() return the player to its idle state so setDataSource can be called
        // again, even while a ringtone or voice clip is playing.
        mediaPlayer.value.stop()
        mediaPlayer.value.reset()
        mediaPlayer.value.setDataSource(bean.ringUri)
        mediaPlayer.value.isLooping = true
        mediaPlayer.value.prepare()
        mediaPlayer.value.start()
        mediaPlayer.value.setOnCompletionListener(NoOpCompletionListener())
    }
}
