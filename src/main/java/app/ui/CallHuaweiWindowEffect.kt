/*
 * Supplies a DisposableEffect body as a class. Invoking it only builds an OnDisposeEffect from the
 * insets controller, activity and the media player and vibrator states, so the cleanup that object
 * holds runs when the effect leaves composition.
 */
package app.ui

import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.OnDisposeEffect

class CallHuaweiWindowEffect(
    private val insetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(p1: DisposableEffectScope): DisposableEffectResult =
        OnDisposeEffect(insetsController, activity, mediaPlayerState, vibratorState)
}
