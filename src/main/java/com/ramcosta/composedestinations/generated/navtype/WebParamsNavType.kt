package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ps.virtualcall.model.WebParams
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.primitives.DECODED_NULL
import com.ramcosta.composedestinations.navargs.primitives.ENCODED_NULL
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import navcodec.SerializerCodec

/** Nav type for a WebParams argument, as compose-destinations' code generator would write it. */
class WebParamsNavType(val serializer: SerializerCodec<WebParams>) : DestinationsNavType<WebParams?>() {
    override fun put(bundle: Bundle, key: String, value: WebParams?) {
        bundle.putByteArray(key, value?.let { serializer.toBytes(it) })
    }

    override fun get(bundle: Bundle, key: String): WebParams? = bundle.getByteArray(key)?.let { serializer.fromBytes(it) }

    override fun parseValue(value: String): WebParams? = if (value == DECODED_NULL) null else serializer.fromRouteString(value)

    override fun serializeValue(value: WebParams?): String =
        if (value == null) ENCODED_NULL else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): WebParams? =
        savedStateHandle.get<ByteArray>(key)?.let { serializer.fromBytes(it) }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: WebParams?) {
        savedStateHandle[key] = value?.let { serializer.toBytes(it) }
    }
}
