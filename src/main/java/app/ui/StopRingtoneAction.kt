package app.ui

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class StopRingtoneAction(
    private val isPlayingState: MutableState<Boolean>,
    private val playerRef: Ref.ObjectRef<MediaPlayer?>
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared first; the safe call skips a null player. Release stops and frees
        // the player in any state, and the cleared ref keeps it from further use.
        isPlayingState.value = false
        playerRef.element?.release()
        playerRef.element = null
    }
}
