/*
 * Supplies the result for a DisposableEffect on the call screen. Each run builds a new
 * CallWxDisposeResult from the insets controller, activity, media player state and vibrator state
 * held by this object.
 */
package app.ui

import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.CallWxDisposeResult

class DisposeEffectLambda(
    val insetsController: WindowInsetsControllerCompat,
    val activity: MainActivity,
    val mediaPlayerState: MutableState<MediaPlayer>,
    val vibratorState: MutableState<Vibrator>
) : Function1<DisposableEffectScope, Any?> {

    /**
     * The effect scope argument is never read, so everything the result needs comes from the
     * constructor fields.
     */
    override fun invoke(scope: DisposableEffectScope): Any? {
        return CallWxDisposeResult(
            insetsController = insetsController,
            activity = activity,
            mediaPlayerState = mediaPlayerState,
            vibratorState = vibratorState
        )
    }
}
