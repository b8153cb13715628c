/*
 * Encodes values to JSON text and then to bytes, and decodes them back the same way.
 */
package storage

import com.ps.virtualcall.util.ConfigurationAction
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** The format of the values kept in MMKV: JSON, as UTF-8 bytes. */
class Store {
    /**
     * Built once with ConfigurationAction, so encoding and decoding always share the same
     * settings.
     */
    private val json = Json(builderAction = ConfigurationAction)

    fun <T> encodeToByteArray(serializer: SerializationStrategy<T>, value: T): ByteArray =
        json.encodeToString(serializer, value).toByteArray()

    fun <T> decodeFromByteArray(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T =
        json.decodeFromString(deserializer, String(bytes))
}
