/*
 * Plays or stops one voice clip when its row's button is tapped. It uses one MediaPlayer held in a
 * shared reference and creates it on the first tap. Before toggling this voice, it clears the
 * playing flag on every other voice in the view model's list, so only one row shows a pause icon.
 * Starting playback stops and resets the shared player, then loads either a bundled resource or a
 * file before it prepares and starts. Any failure turns this row back to its play state.
 */
package app.ui

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.model.VoiceBean
import com.ps.virtualcall.viewmodel.CallInfoVm
import kotlin.jvm.internal.Ref

class PlayVoiceAction(
    private val playerRef: Ref.ObjectRef<MediaPlayer?>,
    private val viewModel: CallInfoVm,
    private val voice: VoiceBean,
    private val context: MainActivity
) : () -> Unit {
    override fun invoke() {
        // The player lives in the shared reference, so every row's action reuses the same instance
        // instead of making one per tap.
        if (playerRef.element == null) {
            val player = MediaPlayer()
            playerRef.element = player
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
        //不选中时将其他按钮显示状态置为播放
        for (mutableData in viewModel.voiceList) {
            if (mutableData != voice) {
                mutableData.isPlaying.value = false
            }
        }
        voice.let {
            // The flag flips first, and the branch below reads the new value: true means start,
            // false means stop.
            it.isPlaying.value = !it.isPlaying.value
            try {
                if (!it.isPlaying.value) {
                    //从播放状态切换为停止状态
                    playerRef.element!!.stop()
                } else {
                    playerRef.element!!.stop()
                    playerRef.element!!.reset()
                    if (it.voiceId != 0) playerRef.element!!.setDataSource(
                        context,
                        Uri.parse("android.resource://${context.packageName}/${it.voiceId}")
                    )
                    else playerRef.element!!.setDataSource(
                        it.path ?: (context.filesDir.path + "/audio/" + it.title)
                    )
                    playerRef.element!!.prepare()
                    playerRef.element!!.start()
                    // The completion listener is attached to this voice after each start,
                    // replacing the one left by the previous voice.
                    playerRef.element!!.setOnCompletionListener(
                        VoiceCompletionListener(
                            it
                        )
                    )
                }
            } catch (e: Exception) {
                // Nothing plays, so the row goes back to its play icon.
                it.isPlaying.value = false
                e.printStackTrace()
            }
        }
    }
}
