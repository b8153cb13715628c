/*
 * Acts as one of two callbacks picked by kind: 0 builds the page's dispose effect from the four
 * held values, and any other kind passes them with the argument to io.ktor.server.engine.g. Each
 * held value is cast to the type its branch expects, so a mismatch throws ClassCastException only
 * when invoked.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.CallQqPageDisposeEffect
import io.ktor.server.application.ServerConfigBuilder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** disposable 管线 / 服务端 bootstrap */
class DisposeOrServerConfig(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any
) : (Any?) -> Any? {

    /**
     * p1 is ignored when kind is 0; otherwise it must be a ServerConfigBuilder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // DisposableEffect 的效果块：返回 onDispose 结果
        0 -> CallQqPageDisposeEffect(
            first as WindowInsetsControllerCompat,
            second as MainActivity,
            third as MutableState<Boolean>,
            fourth as MutableState<Boolean>
        )
        // 服务端配置：p1 为 ServerConfigBuilder
        else -> io.ktor.server.engine.g(
            first as CoroutineScope,
            second as CoroutineContext,
            third as List<Nothing>,
            fourth as Function1<ServerConfigBuilder, Unit>,
            p1 as ServerConfigBuilder
        )
    }
}
