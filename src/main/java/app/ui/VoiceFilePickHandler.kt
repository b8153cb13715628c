package app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.model.VoiceBean
import com.ps.virtualcall.viewmodel.CallInfoVm
import files.UriFileResolver

/**
 * 选择音频文件的结果回调：成功时记录 Uri，列表中没有同路径的条目则插到最前并加入待处理列表。
 */
class VoiceFilePickHandler(
    private val uriState: MutableState<Uri?>,
    private val activity: MainActivity,
    private val viewModel: CallInfoVm,
) : (PickResult) -> Unit {

    override fun invoke(result: PickResult) {
        if (result.isSuccess) {
            // The Uri is recorded even when the file is already listed.
            uriState.value = result.uri
            val file = UriFileResolver.uriToFile(activity, result.uri)
            // Compares each path with the picked file's path. A match skips both the insert and
            // the pending add.
            val exists = viewModel.voiceList.any { it.path == file.path }
            if (!exists) {
                viewModel.voiceList.add(0, VoiceBean(file.name, file.path, 0, mutableStateOf(false)))
                // Every entry moved down one, so the chosen voice's index follows it.
                viewModel.voiceIndex.intValue += 1
                // Index 0 is the entry just inserted, so the same object is held in both lists.
                viewModel.pendingVoices.add(viewModel.voiceList[0])
            }
        }
    }
}
