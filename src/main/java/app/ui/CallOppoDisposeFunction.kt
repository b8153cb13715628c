/*
 * Supplies the body of a Compose DisposableEffect. invoke ignores the effect scope and returns a
 * CallOppoDisposeResult built from the captured insets controller and activity. It also passes the
 * media player and vibrator state holders, which are handed over as MutableState objects rather
 * than their current values.
 */
package app.ui

import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.CallOppoDisposeResult

internal class CallOppoDisposeFunction(
    private val insetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return CallOppoDisposeResult(
            insetsController = insetsController,
            activity = activity,
            mediaPlayer = mediaPlayerState,
            vibrator = vibratorState
        )
    }
}
