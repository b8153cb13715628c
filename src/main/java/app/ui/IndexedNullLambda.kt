/*
 * Reads the item at a numeric index, so a bad index still throws, then returns null.
 */
package app.ui

/**
 * 按下标取列表项，内容类型始终为 null。
 */
class IndexedNullLambda(
    private val nullLambda: NoOpLambda,
    private val items: List<*>,
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        items[(index as Number).toInt()]
        return null
    }
}
