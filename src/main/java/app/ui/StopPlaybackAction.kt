package app.ui

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/** 停止播放回调 */
class StopPlaybackAction(
    private val playingState: MutableState<Boolean>,
    private val playerRef: Ref.ObjectRef<MediaPlayer?>
) : () -> Unit {
    override fun invoke() {
        // The state is cleared first, so the UI shows stopped even when no player is held. Release
        // stops and frees the player in any state, and the cleared ref keeps it from further use.
        playingState.value = false
        playerRef.element?.release()
        playerRef.element = null
    }
}
