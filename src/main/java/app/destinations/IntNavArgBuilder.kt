package app.destinations

import androidx.navigation.NavArgumentBuilder
import navtypes.IntNavTypes

class IntNavArgBuilder : (NavArgumentBuilder) -> Unit {

    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = IntNavTypes.intNavType
    }
}
