package app.destinations

import androidx.navigation.NavArgumentBuilder
import navargs.WebParamsNavArgs

class ArgOrResponseBlock(
    val target: Int,
) : (Any?) -> Any? {

    override operator fun invoke(builder: Any?): Any? = when (target) {
        0 -> {
            (builder as NavArgumentBuilder).type = WebParamsNavArgs.webParamsNavType
            Unit
        }
        else -> null
    }
}
