/*
 * Returns the item at the given index, converting any Number argument to Int.
 */
package app.ui

/**
 * 按下标返回列表项。
 */
class ListItemGetter(holder: Object, private val items: List<Int>) :
    Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return items[(p1 as Number).toInt()]
    }
}
