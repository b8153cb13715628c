/*
 * Coin count and flag with inherited status; not a data class, so instances compare by reference.
 */
package com.ps.virtualcall.bean

class PayResultBean(
        val coin:Int,
        val flag:Boolean
):BasicBean()
