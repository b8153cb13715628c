/*
 * Nullable payment fields plus a required non-null tradeNo; the generated equals, hashCode, copy
 * and toString skip the inherited status fields.
 */
package com.ps.virtualcall.bean

data class WxPayBean(
    var wxAppId: String?,
    var wxMchId: String?,
    var nonceStr: String?,
    var sign: String?,
    var prepayId: String?,
    var tradeType: String?,
    var timeStamp: String?,
    var packageVal: String?,
    var tradeNo:String
):BasicBean()
