package com.ps.virtualcall.model

/** A list row's model: its kind (a real row, or the empty or error placeholder) and striping. */
open class BaseAdapterModel {
    var itemType: Int = ItemType.DEFAULT
    var needBackground: Boolean = false

    object ItemType {
        const val DEFAULT = 0
        const val EMPTY = 1
        const val ERROR = 2
    }
}
