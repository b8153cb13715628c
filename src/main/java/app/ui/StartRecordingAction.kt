/*
 * Starts a microphone recording into the app's audio folder, named by the text in the view model's
 * recordingName. An empty name only shows a toast. Any other name makes sure the folder and file
 * exist, stores the output file on the view model and starts the recorder. A recorder is built
 * only when the view model holds none, and the view model owns it after that. isRecording turns
 * true only when prepare and start both succeed. On failure the recorder is released and cleared.
 */
package app.ui

import android.media.MediaRecorder
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import toast.ToastHelper
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.viewmodel.CallInfoVm
import java.io.File

class StartRecordingAction(
    private val recordingState: MutableState<Boolean>,
    private val activity: MainActivity,
    private val viewModel: CallInfoVm
) : () -> Unit {
    override fun invoke() {
        viewModel.recordingName.run {
            // On an empty name nothing else changes: recordingState and the typed name stay as
            // they are.
            if (TextUtils.isEmpty(value))
                ToastHelper.show("请输入文件名称")
            else {
                // For the name "a", this is <filesDir>/audio/a.amr; only the name's last part is
                // used, so the file stays in the audio folder.
                val path = "${activity.filesDir.path}/audio/${File(value).name}.amr"
                val audioFile = File(path)
                if (!audioFile.exists()) {
                    // mkdirs creates the audio folder when it is missing, so createNewFile has a
                    // parent to write into.
                    File("${activity.filesDir.path}/audio").mkdirs()
                    audioFile.createNewFile()
                }
                path.let {
                    viewModel.outputFile = File(it)
                    if (viewModel.recorder == null) {
                        // The setters follow the order MediaRecorder needs: source, then output
                        // format, then encoder and file, all before prepare.
                        viewModel.recorder = MediaRecorder()
                        viewModel.recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
                        viewModel.recorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                        viewModel.recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        viewModel.recorder!!.setOutputFile(it)
                    }
                    // All three catches only log, so flow always reaches the isRecording check
                    // below.
                    try {
                        viewModel.recorder!!.prepare()
                        viewModel.recorder!!.start()
                        viewModel.isRecording.value = true
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A recorder that failed to start is dropped, so the next try makes a new one.
                    if (!viewModel.isRecording.value) {
                        viewModel.recorder?.release()
                        viewModel.recorder = null
                        ToastHelper.show("录音失败")
                    }
                }
                // After a non-empty name, this runs whether recording started or not: the state
                // turns false and the name field is emptied.
                recordingState.value = false
                value = ""
            }
        }
    }
}
