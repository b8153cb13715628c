/*
 * Stops the view model's recorder and frees it, clearing the recording flag first.
 */
package app.ui

import com.ps.virtualcall.viewmodel.CallInfoVm

/** 停止录音回调 */
class StopRecordingAction(
    private val vm: CallInfoVm
) : () -> Unit {
    override fun invoke() {
        vm.isRecording.value = false
        val mr = vm.recorder ?: return
        try {
            // If stop throws, the recorder is reset and then released; the field is cleared on
            // both paths.
            mr.stop()
            vm.recorder!!.release()
            vm.recorder = null
        } catch (e: Exception) {
            vm.recorder!!.reset()
            vm.recorder!!.release()
            vm.recorder = null
        }
    }
}
