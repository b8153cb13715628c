/*
 * Payment parameters and trade number; data-class equality and toString ignore the inherited
 * retCode and retMsg.
 */
package com.ps.virtualcall.bean

data class PayRespBean(
        var payParams:String?,
        val tradeNo:String?
):BasicBean()
