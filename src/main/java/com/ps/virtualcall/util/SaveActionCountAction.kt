/*
 * Writes its fixed count through App.mmkv.putActionCount each time save is called.
 */
package com.ps.virtualcall.util

class SaveActionCountAction(private val count: Long) {

    fun save() {
        App.mmkv.putActionCount(count)
    }
}
