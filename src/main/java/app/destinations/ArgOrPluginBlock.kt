package app.destinations

import androidx.navigation.NavArgumentBuilder
import navargs.CallInfoNavArgs

class ArgOrPluginBlock(
    val target: Int,
) : (Any?) -> Any? {

    override operator fun invoke(builder: Any?): Any? = when (target) {
        0 -> {
            (builder as NavArgumentBuilder).type = CallInfoNavArgs.callInfoNavType
            Unit
        }
        else -> null
    }
}
