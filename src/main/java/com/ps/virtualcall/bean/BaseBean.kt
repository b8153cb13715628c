/*
 * Generic holder pairing a string status code and message with a typed payload; every field starts
 * null until set.
 */
package com.ps.virtualcall.bean

/**
 * 服务器返回数据的包装类
 * */
class BaseBean<T>() {
    var retCode: String? = null
    var retMsg: String? = null
    var data: T? = null
}
