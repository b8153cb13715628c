package com.ramcosta.composedestinations.generated.navtype

import com.ps.virtualcall.model.WebParams
import navcodec.SerializerCodec

/** Nav type for a WebParams argument. */
class WebParamsNavType(serializer: SerializerCodec<WebParams>) : SerializableNavType<WebParams>(serializer)
