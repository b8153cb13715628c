package app.destinations

import P1.l_2
import androidx.navigation.NavArgumentBuilder
import io.ktor.server.response.b
import navargs.CallInfoNavArgs

// Kind 0 configures the callInfoBean nav argument; any other kind passes the argument on to b.
class CallXiaomiArgType(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = CallInfoNavArgs.callInfoNavType
                Unit
            }
            else -> b(arg as l_2)
        }
}
