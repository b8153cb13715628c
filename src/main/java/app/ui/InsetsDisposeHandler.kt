/*
 * Acts as the body of a Compose DisposableEffect. When invoked with the effect scope, it builds an
 * OnDisposeEffect from the insets controller, the activity and the shared player and vibrator
 * states, so the clean-up run when the effect leaves is defined there.
 */
package app.ui

import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.ui.OnDisposeEffect
import com.ps.virtualcall.MainActivity

class InsetsDisposeHandler(
    private val insetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The effect scope is not used; everything the clean-up needs comes from the constructor.
        return OnDisposeEffect(insetsController, activity, mediaPlayerState, vibratorState)
    }
}
