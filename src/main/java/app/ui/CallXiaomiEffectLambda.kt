package app.ui

import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.OnDisposeEffect

/**
 * DisposableEffect 的效果体，返回离开页面时执行的清理结果。
 */
class CallXiaomiEffectLambda(
    private val controller: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    /**
     * The effect does nothing on start. All work waits for the returned OnDisposeEffect, which
     * runs when the composition leaves.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return OnDisposeEffect(controller, activity, mediaPlayerState, vibratorState)
    }
}
