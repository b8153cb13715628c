/*
 * Returns null, but reads the item first, so an out-of-range index throws.
 */
package app.ui

import java.util.ArrayList

internal class NullIndexedLambda(
    private val nullLambda: NullFunction,
    private val items: ArrayList<*>
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        val index = (p as Number).toInt()
        items[index]
        return null
    }
}
