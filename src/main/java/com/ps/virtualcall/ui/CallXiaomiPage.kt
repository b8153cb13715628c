/*
 * Shows a full-screen fake incoming call on a Compose page that hosts an inflated view layout. The
 * page owns one MediaPlayer and the Vibrator, held in remembered MutableState holders. It passes
 * those same holders to the view binder, the effect lambda and the two top-level helpers, so every
 * part plays, stops and releases the same player. stopCallEffects puts the screen into its idle
 * look and startXiaomiCallEffects into its ringing look, and both change the activity window's
 * decor view as well as the given view.
 */
package com.ps.virtualcall.ui

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.Window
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
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.CallXiaomiBinder
import app.ui.CallXiaomiEffectLambda
import app.ui.InsetsApplyListener
import app.ui.NoOpCompletionListener
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.databinding.CallPhoneXiaomiBinding
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.util.NavLocals.LocalNavHostController

@SuppressLint("ClickableViewAccessibility")
@Composable
fun CallXiaomiPage(callInfoBean: CallInfoBean) {
    // The cast throws ClassCastException if any other activity hosts this page.
    val context = LocalContext.current as MainActivity
    val navController = LocalNavHostController.current
    val window: Window = context.window
    val insetsController: WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(
            window,
            window.decorView
        )

    // These two calls sit in the composable body rather than in an effect, so they run again on
    // every recomposition; OnDisposeEffect reverses both settings.
    WindowCompat.setDecorFitsSystemWindows(context.window, true)
    insetsController.hide(WindowInsetsCompat.Type.navigationBars())

    // The remembered holder keeps one player across recompositions, and a fresh composition of the
    // page creates a new player, which is needed because dispose releases the old one.
    val mMediaPlayer = remember { mutableStateOf(MediaPlayer()) }
    val mVibrator = remember { mutableStateOf(context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator) }

    // Starts in the idle state: blank background, bars hidden, no sound or vibration. The
    // incoming-call look appears only through startXiaomiCallEffects. Remembered, so a
    // recomposition mid-call leaves the call alone.
    remember { stopCallEffects(context, context.window.decorView, mMediaPlayer, mVibrator, null) }

    ViewCompat.setOnApplyWindowInsetsListener(context.window.decorView, remember { InsetsApplyListener() })

    // The effect is keyed on null, so it starts once when the page enters composition, and its
    // result is disposed only when the page leaves, not on recomposition.
    DisposableEffect(null, CallXiaomiEffectLambda(insetsController, context, mMediaPlayer, mVibrator))

    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The binding is inflated once, and the binder passed as update is remembered, so the same
        // instance receives every update call.
        AndroidViewBinding(
            CallPhoneXiaomiBinding::inflate,
            update = remember { CallXiaomiBinder(callInfoBean, coroutineScope, context, context.window.decorView, mMediaPlayer, mVibrator,) }
        )
    }
}

fun stopCallEffects(
    context: MainActivity,
    view: View,
    mMediaPlayer: MutableState<MediaPlayer>,
    mVibrator: MutableState<Vibrator>,
    mPhoneLayout: RelativeLayout?,
) {
    if (mPhoneLayout != null) {
        mPhoneLayout.visibility = View.GONE
    }
    // The immersive-sticky flag set hides both status and navigation bars, and a swipe brings them
    // back only briefly.
    context.window.decorView.systemUiVisibility =
        (SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    view.setBackgroundResource(R.drawable.empty)
    // stop only halts playback, and the player must be reset before it takes a new source; cancel
    // ends the repeating vibration pattern that startXiaomiCallEffects starts.
    mMediaPlayer.value.stop()
    mVibrator.value.cancel()
}

fun startXiaomiCallEffects(
    view: View,
    context: MainActivity,
    callInfoBean: CallInfoBean,
    mVibrator: MutableState<Vibrator>,
    mMediaPlayer: MutableState<MediaPlayer>,
    rl: RelativeLayout
) {
    view.setBackgroundResource(R.mipmap.call_bg)
    // Assigning LAYOUT_STABLE alone replaces the whole flag set, which clears the fullscreen and
    // hide-navigation flags set by stopCallEffects, so the system bars show while ringing.
    context.window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE
    rl.visibility = View.VISIBLE

    if (callInfoBean.vibrate) {
        val arrayList =
            ArrayList<Long>()
        // The pattern [1000, 1000] with repeat index 0 waits 1000 ms, vibrates for 1000 ms, then
        // loops from the start until cancel is called.
        arrayList.add(1000L)
        arrayList.add(1000L)
        mVibrator.value.vibrate(arrayList.toLongArray(), 0)
    }
    if (callInfoBean.ring) {
        mMediaPlayer.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // stop followed by reset returns the player to idle whatever it was doing, which
        // setDataSource requires; prepare is synchronous and blocks the calling thread until the
        // ring source is ready.
        mMediaPlayer.value.stop()
        mMediaPlayer.value.reset()
        val callingSound = callInfoBean.ringUri
        mMediaPlayer.value.setDataSource(callingSound)
        // While looping, playback never completes, so the ring continues until stopCallEffects
        // stops the player or dispose releases it.
        mMediaPlayer.value.isLooping = true
        mMediaPlayer.value.prepare()
        mMediaPlayer.value.start()
        mMediaPlayer.value.setOnCompletionListener(NoOpCompletionListener())
    }
}
