/*
 * Connects a SerializerCodec to compose-destinations' nav-type contract. Bundles and
 * SavedStateHandle store the codec's JSON bytes, while routes carry its Base64 text. Null is
 * stored as no bytes, or written into a route as the library's ENCODED_NULL marker.
 */
package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.primitives.DECODED_NULL
import com.ramcosta.composedestinations.navargs.primitives.ENCODED_NULL
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import navcodec.SerializerCodec

/**
 * Nav type for a serializable argument, as compose-destinations' code generator would write it:
 * the value's bytes in the bundle, its URL-safe Base64 in the route.
 */
open class SerializableNavType<T : Any>(val serializer: SerializerCodec<T>) : DestinationsNavType<T?>() {
    override fun put(bundle: Bundle, key: String, value: T?) {
        bundle.putByteArray(key, value?.let { serializer.toBytes(it) })
    }

    /**
     * A missing key and a stored null both read back as null.
     */
    override fun get(bundle: Bundle, key: String): T? = bundle.getByteArray(key)?.let { serializer.fromBytes(it) }

    /**
     * The route value arrives already decoded, so it is checked against DECODED_NULL, while
     * serializeValue writes ENCODED_NULL; the pair must stay matched or a null argument would be
     * parsed as Base64.
     */
    override fun parseValue(value: String): T? = if (value == DECODED_NULL) null else serializer.fromRouteString(value)

    /**
     * The Base64 text also goes through encodeForRoute before it is placed in the route.
     */
    override fun serializeValue(value: T?): String =
        if (value == null) ENCODED_NULL else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): T? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.fromBytes(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: T?) {
        savedStateHandle[key] = value?.let { serializer.toBytes(it) }
    }
}
