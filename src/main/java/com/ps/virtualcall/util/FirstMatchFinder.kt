package com.ps.virtualcall.util

object FirstMatchFinder {
    fun findFirstMatching(items: Array<AccountOption>, asBoolean: Boolean?): AccountOption {
        for (i in items) {
            if (asBoolean == i.value) {
                return i
            }
        }
        // With no match, falls back to the first item; empty items throws.
        return items.first()
    }
}
