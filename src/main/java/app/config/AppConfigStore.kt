package app.config

import kotlinx.serialization.json.JsonObject

/** The app's config as the config server sent it. */
class AppConfigHolder(val params: JsonObject)

/** The config of this session, kept once the config request has answered. */
object AppConfigStore {
    var session: AppConfigHolder? = null
}
