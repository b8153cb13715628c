/*
 * Argument-builder function that sets a navigation argument's type to
 * CallInfoNavArgs.callInfoNavType, for CallInfoBean arguments.
 */
package app.destinations

import androidx.navigation.NavArgumentBuilder
import navargs.CallInfoNavArgs

class ObjectNavArgBuilder : (NavArgumentBuilder) -> Unit {

    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = CallInfoNavArgs.callInfoNavType
    }
}
