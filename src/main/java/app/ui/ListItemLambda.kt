/*
 * Reads items at the given index and returns null; an index outside items throws.
 */
package app.ui

import com.ps.virtualcall.model.RingBean
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class ListItemLambda(
    val nullFunction: NullLambda,
    val items: ArrayList<RingBean>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
