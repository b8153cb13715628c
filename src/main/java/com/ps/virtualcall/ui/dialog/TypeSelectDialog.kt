/*
 * Shows a bottom-sheet dialog whose list holds two fixed TypeBean entries. onCreate sets the
 * dialog style, and getLayoutId gives the layout that the base class inflates. onViewCreated then
 * finds the RecyclerView in that layout and wires up a TypeAdapter with the row layout, a click
 * dispatcher bound to this dialog, and the list.
 */
package com.ps.virtualcall.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BaseBottomSheetDialogFragment
import com.ps.virtualcall.R
import com.ps.virtualcall.adapter.TypeAdapter
import com.ps.virtualcall.model.TypeBean
import click.ClickDispatcher

class TypeSelectDialog : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the style is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dismiss)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_type_select
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ArrayList<TypeBean>()
        list.add(TypeBean("微微"))
        list.add(TypeBean("支支"))
        // The !! throws if the inflated layout has no view with this id.
        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = TypeAdapter().apply {
            itemLayoutId = R.layout.item_type
            dispatcher = ClickDispatcher(this@TypeSelectDialog)
            items = list
        }
    }
}
