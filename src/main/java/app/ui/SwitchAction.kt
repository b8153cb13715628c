/*
 * Runs one of two actions picked by kind: 0 stops playback and clears the player ref, anything
 * else passes a string and handler to RequestCookies.a and returns its result.
 */
package app.ui

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.http.RequestHandler
import io.ktor.server.request.RequestCookies
import kotlin.jvm.internal.Ref

/** kind 为 0 时停止播放，否则交由 RequestCookies.a 处理 */
class SwitchAction(
    private val target: Any,
    private val payload: java.io.Serializable,
    private val kind: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as MutableState<Boolean>).value = false
            val ref = payload as Ref.ObjectRef<MediaPlayer?>
            ref.element?.release()
            ref.element = null
            // Returns Unit so both branches fit the Any? result.
            Unit
        }
        else -> RequestCookies.a(
            target as String,
            payload as RequestHandler
        )
    }
}
