package app.ui

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class StopRingtoneAction(
    private val isPlayingState: MutableState<Boolean>,
    private val playerRef: Ref.ObjectRef<MediaPlayer?>
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared first; the safe calls skip a null player.
        isPlayingState.value = false
        playerRef.element?.reset()
        playerRef.element?.stop()
    }
}
