/*
 * Configures a navigation argument builder to carry a CallInfoBean through
 * CallInfoNavArgs.callInfoNavType.
 */
package app.destinations

import androidx.navigation.NavArgumentBuilder
import navargs.CallInfoNavArgs

class CallVivoArgType : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = CallInfoNavArgs.callInfoNavType
    }
}
