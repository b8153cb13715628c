package app.destinations

import androidx.navigation.NavArgumentBuilder
import navargs.CallInfoNavArgs

// Kind 0 configures the callInfoBean nav argument; any other kind passes the argument on to d.
class CallWxArgType(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = CallInfoNavArgs.callInfoNavType
                Unit
            }
            else -> null
        }
}
