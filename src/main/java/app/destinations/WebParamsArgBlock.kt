/*
 * A navigation argument block: kind 0 sets the builder's type to webParamsNavType and returns
 * Unit; other kinds return null.
 */
package app.destinations

import androidx.navigation.NavArgumentBuilder
import navargs.WebParamsNavArgs

class WebParamsArgBlock(
    val kind: Int,
) : (Any?) -> Any? {

    override operator fun invoke(builder: Any?): Any? = when (kind) {
        0 -> {
            (builder as NavArgumentBuilder).type = WebParamsNavArgs.webParamsNavType
            Unit
        }
        else -> null
    }
}
