/*
 * Argument-builder function that sets a navigation argument's type to the library's Int nav type.
 */
package app.destinations

import androidx.navigation.NavArgumentBuilder
import com.ramcosta.composedestinations.navargs.primitives.intNavType

class IntNavArgBuilder : (NavArgumentBuilder) -> Unit {

    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = intNavType
    }
}
