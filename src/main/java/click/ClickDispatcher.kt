package click

import androidx.fragment.app.DialogFragment
import com.ps.virtualcall.model.TypeBean

/** Routes a picked row to its dialog, which closes. */
class ClickDispatcher(private val dialog: DialogFragment) {
    val callback: (TypeBean) -> Unit = { dialog.dismiss() }
}
