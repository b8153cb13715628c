/*
 * Returns the Int at a numeric index truncated by toInt, and an out-of-range index throws.
 */
package app.ui

internal class IndexedItemGetter(
    identity: ItemIdentity,
    private val items: ArrayList<Int>
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        val index = (p as Number).toInt()
        val icon = items[index]
        return icon
    }
}
