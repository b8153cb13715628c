/*
 * Starts a playback task on click when an amount is entered and no task is running. The new task
 * is stored in AudioPlayerHolder.current before it goes to the shared executor, so a later click
 * finds it running and does nothing.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.util.AccountSelection
import com.ps.virtualcall.util.AudioPlayerHolder
import toast.ToastHelper

/** 提交金额点击回调：当前没有任务在运行时启动新任务 */
class StartCallClickAction(
    private val amountText: MutableState<String>,
    private val accountState: MutableState<AccountSelection>,
    private val activity: MainActivity
) : () -> Unit {
    /**
     * Only one task runs at a time. A new one starts only when none is stored in
     * AudioPlayerHolder.current or the stored one is no longer running.
     */
    override fun invoke() {
        // An empty amount only shows a toast asking for one.
        if (amountText.value.isNotEmpty()) {
            val player = AudioPlayerHolder.current
            if (player == null || !player.isRunning) {
                // The two branches differ only in the text prefix: amount 50 gives W-50 for a
                // Wechat account and Z-50 otherwise.
                if (accountState.value.isWechat) {
                    val task = AudioPlayerHolder()
                    task.text = "W-${amountText.value}"
                    task.activity = activity
                    task.mediaPlayer = null
                    task.isRunning = true
                    // Stored before execute so the isRunning check above sees this task on the
                    // next click.
                    AudioPlayerHolder.current = task
                    AudioPlayerHolder.executor.execute(task)
                } else {
                    val task = AudioPlayerHolder()
                    task.text = "Z-${amountText.value}"
                    task.activity = activity
                    task.mediaPlayer = null
                    task.isRunning = true
                    AudioPlayerHolder.current = task
                    AudioPlayerHolder.executor.execute(task)
                }
            }
        } else {
            ToastHelper.show("请输入金额")
        }
    }
}
