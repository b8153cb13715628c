/*
 * Hosts the full-screen incoming-call page and the shared steps that make it ring or fall idle.
 * CallOppoPage builds one MediaPlayer and one Vibrator, holds them in remembered state and passes
 * those same holders to the binder and coroutines, so every step in the call flow drives the same
 * player. startCallUi turns on the ringing background, shows the answer layout, and starts
 * vibration and the looping ringtone as callInfo asks. stopCallUi hides that layout, goes
 * immersive with the idle background, and stops sound and vibration. Cleanup on leaving is left to
 * the dispose function built here.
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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import app.ui.CallOppoBinder
import app.ui.CallOppoDisposeFunction
import app.ui.InsetsApplyListener

import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.databinding.CallPhoneOppoBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.util.NavLocals.LocalNavHostController

@SuppressLint("ClickableViewAccessibility")
@Composable
fun CallOppoPage(callInfoBean: CallInfoBean) {
    val activity = LocalContext.current as MainActivity
    val nav = LocalNavHostController.current
    val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    // These window calls are not remembered, so they run again on every recomposition.
    WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    insetsController.hide(WindowInsetsCompat.Type.navigationBars())
    // Remembered, so recompositions keep the same player and vibrator that coroutines and
    // listeners already hold.
    val mediaPlayer = remember { mutableStateOf(MediaPlayer()) }
    val vibrator = remember { mutableStateOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator) }
    val decorView = activity.window.decorView
    // Remembered, so only the first composition resets to the idle background with ringing and
    // vibration silenced, and a recomposition mid-call leaves the call alone.
    remember { stopCallUi(activity, decorView, mediaPlayer, vibrator) }
    // The listener is remembered, so each recomposition sets the same instance again instead of a
    // new one.
    ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView, remember { InsetsApplyListener() })
    // Rebuilt only if the insets controller or activity changes.
    val disposeFun = remember(insetsController, activity) {
        CallOppoDisposeFunction(
            insetsController,
            activity,
            mediaPlayer,
            vibrator
        )
    }
    // With a constant null key the effect is set up once, and its cleanup runs only when the page
    // leaves composition.
    DisposableEffect(null, disposeFun)
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
        content = {
            AndroidViewBinding(
                CallPhoneOppoBinding::inflate,
                update = remember {
                    // Remembered, so the view binding is updated by the same binder across
                    // recompositions.
                    CallOppoBinder(
                        callInfoBean,
                        scope,
                        activity,
                        decorView,
                        mediaPlayer,
                        vibrator
                    )
                }
            )
        }
    )
}

/**
 * rl is optional; the first call from the page passes none, since no layout is inflated yet.
 */
fun stopCallUi(
    activity: MainActivity,
    decorView: View,
    mediaPlayer: MutableState<MediaPlayer>,
    vibrator: MutableState<Vibrator>,
    rl: RelativeLayout? = null
) {
    rl?.visibility = View.GONE
    // Sticky immersive flags hide both bars, and a swipe shows them only for a moment.
    activity.window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    decorView.setBackgroundResource(R.drawable.phone_oppo_inmi)
    // stop is called whether or not the player was prepared.
    mediaPlayer.value.stop()
    vibrator.value.cancel()
}

/**
 * Needs an inflated layout, so it is only called once the binding exists.
 */
fun startCallUi(
    decorView: View,
    activity: MainActivity,
    callInfo: CallInfoBean,
    vibrator: MutableState<Vibrator>,
    mediaPlayer: MutableState<MediaPlayer>,
    rl: RelativeLayout
) {
    // The ringing background replaces the idle one that stopCallUi set.
    decorView.setBackgroundResource(R.mipmap.as_incalling_bg_miui)
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    rl.visibility = View.VISIBLE
    if (callInfo.vibrate) {
        // The pattern is wait 1000 ms, then vibrate 1000 ms; repeat index 0 loops it from the
        // start until cancelled.
        val pattern = mutableListOf<Long>().apply {
            add(1000)
            add(1000)
        }.toLongArray()
        vibrator.value.vibrate(pattern, 0)
    }
    // The ringtone uses the same stop, reset and prepare order as answering, but its source comes
    // from ringUri.
    if (callInfo.ring) {
        mediaPlayer.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer.value.stop()
        mediaPlayer.value.reset()
        mediaPlayer.value.setDataSource(callInfo.ringUri)
        mediaPlayer.value.isLooping = true
        mediaPlayer.value.prepare()
        mediaPlayer.value.start()
        mediaPlayer.value.setOnCompletionListener { }
    }
}
