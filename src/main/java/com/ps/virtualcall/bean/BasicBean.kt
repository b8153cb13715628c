/*
 * Open base giving the pay beans an integer status code and message, unlike BaseBean's string
 * code.
 */
package com.ps.virtualcall.bean

open class BasicBean{
    var retCode: Int? = null
    var retMsg: String? = null
}
