package click

import android.view.View
import com.ps.virtualcall.model.TypeBean

/** Hands a row's bean to the callback when the row is tapped. */
class ItemClickListener(private val callback: (TypeBean) -> Unit, private val bean: TypeBean) : View.OnClickListener {
    override fun onClick(v: View?) = callback(bean)
}
