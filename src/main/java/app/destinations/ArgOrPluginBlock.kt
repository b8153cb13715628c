package app.destinations

import androidx.navigation.NavArgumentBuilder
import io.ktor.server.application.RouteScopedPluginBuilder
import io.ktor.server.plugins.contentnegotiation.a
import navargs.CallInfoNavArgs

class ArgOrPluginBlock(
    val target: Int,
) : (Any?) -> Any? {

    override operator fun invoke(builder: Any?): Any? = when (target) {
        0 -> {
            (builder as NavArgumentBuilder).type = CallInfoNavArgs.callInfoNavType
            Unit
        }
        else -> a(builder as RouteScopedPluginBuilder<*>)
    }
}
