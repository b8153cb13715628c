/*
 * Hosts a call screen as a Compose page that wraps a view-binding layout. One remembered
 * MediaPlayer and Vibrator are shared with the binder, the touch listener and the disposal result.
 * resetQqCallScreen puts the screen into its idle state and startQqCallEffects into its ringing
 * state, each setting system bar flags, background and optional layout visibility. The page resets
 * on first composition, and CallQqDisposeResult undoes its window changes and releases the player
 * when it leaves.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.databinding.CallQqBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.CallQqBinder
import app.ui.InsetsApplyListener
import app.ui.NoOpCompletionListener

@SuppressLint("ClickableViewAccessibility")
@Composable
fun CallQqPage(callInfoBean: CallInfoBean) {
    // The cast requires the page to be hosted by MainActivity; any other context throws
    // ClassCastException.
    val activity = LocalContext.current as MainActivity
    val navController = LocalNavHostController.current
    val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    // These window calls are not remembered, so they run again on every recomposition.
    WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    controller.hide(WindowInsetsCompat.Type.navigationBars())

    // Remembered so that every recomposition and every helper below works on the same player and
    // vibrator instances.
    val mediaPlayer = remember { mutableStateOf(MediaPlayer()) }
    val vibrator = remember { mutableStateOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator) }
    val decorView = activity.window.decorView
    // This runs on the page's first composition only (remembered), so a recomposition mid-call
    // leaves the call alone. It puts the screen in its idle background with no ring or vibration.
    remember {
        resetQqCallScreen(
            activity,
            decorView,
            mediaPlayer,
            vibrator,
            null
        )
    }
    ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView, remember { InsetsApplyListener() })
    // A constant key means the effect is set up once on entry and disposed only when the page
    // leaves composition.
    DisposableEffect(null) {
        CallQqDisposeResult(controller, activity, mediaPlayer, vibrator)
    }
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()) {
        // The update callback is remembered, so one binder instance receives the inflated binding
        // each time it is applied.
        AndroidViewBinding(
            CallQqBinding::inflate,
            update = remember { CallQqBinder(callInfoBean, scope, activity, decorView, mediaPlayer, vibrator) }
        )
    }
}

/**
 * Used on first composition with a null layout, and by the hang-up tap with the answer layout,
 * which it hides.
 */
fun resetQqCallScreen(
    activity: MainActivity,
    view: View,
    mediaPlayer: MutableState<MediaPlayer>,
    vibrator: MutableState<Vibrator>,
    layout: RelativeLayout?
) {
    layout?.visibility = View.GONE
    // Immersive full screen with hidden system bars
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    view.setBackgroundResource(R.drawable.call_idle_background)
    // Stopping and cancelling silence any ring or vibration started by startQqCallEffects.
    mediaPlayer.value.stop()
    vibrator.value.cancel()
}

fun startQqCallEffects(
    view: View,
    activity: MainActivity,
    bean: CallInfoBean,
    vibrator: MutableState<Vibrator>,
    mediaPlayer: MutableState<MediaPlayer>,
    layout: RelativeLayout
) {
    view.setBackgroundResource(R.drawable.qq_incallover_background)
    // Stable layout with visible system bars
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    layout.visibility = View.VISIBLE
    // The pattern [1000, 1000] with repeat index 0 waits one second, vibrates one second, and
    // loops from the start until cancel is called.
    if (bean.vibrate) {
        val pattern = ArrayList<Long>()
        pattern.add(1000L)
        pattern.add(1000L)
        vibrator.value.vibrate(pattern.toLongArray(), 0)
    }
    if (bean.ring) {
        mediaPlayer.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // Stop and then reset return the player to its idle state, the only state in which
        // setDataSource is allowed, so a player that has already played can be reused.
        mediaPlayer.value.stop()
        mediaPlayer.value.reset()
        mediaPlayer.value.setDataSource(
            activity,
            Uri.parse("android.resource://" + activity.packageName + "/" + bean.ringId)
        )
        // Looping keeps the ring going until the player is stopped, reset or released.
        mediaPlayer.value.isLooping = true
        mediaPlayer.value.prepare()
        mediaPlayer.value.start()
        mediaPlayer.value.setOnCompletionListener(NoOpCompletionListener())
    }
}
