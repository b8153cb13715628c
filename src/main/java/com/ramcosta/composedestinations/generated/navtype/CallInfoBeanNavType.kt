package com.ramcosta.composedestinations.generated.navtype

import com.ps.virtualcall.model.CallInfoBean
import navcodec.SerializerCodec

/** Nav type for a CallInfoBean argument. */
class CallInfoBeanNavType(serializer: SerializerCodec<CallInfoBean>) : SerializableNavType<CallInfoBean>(serializer)
