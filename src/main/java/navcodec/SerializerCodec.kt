/*
 * Turns a value into JSON bytes through its KSerializer and those bytes into URL-safe Base64 for
 * routes, reversing both steps to read it back.
 */
package navcodec

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import java.util.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Route codec for a serializable nav argument: JSON bytes, URL-safe Base64 in the route. */
class SerializerCodec<T : Any>(private val serializer: KSerializer<T>) : DestinationsNavTypeSerializer<T> {
    fun toBytes(value: T): ByteArray = Json.encodeToString(serializer, value).toByteArray()

    fun fromBytes(bytes: ByteArray): T = Json.decodeFromString(serializer, String(bytes))

    override fun toRouteString(value: T): String = Base64.getUrlEncoder().encodeToString(toBytes(value))

    /**
     * A malformed route string makes the Base64 decoder throw IllegalArgumentException before any
     * JSON is parsed.
     */
    override fun fromRouteString(routeStr: String): T = fromBytes(Base64.getUrlDecoder().decode(routeStr))
}
