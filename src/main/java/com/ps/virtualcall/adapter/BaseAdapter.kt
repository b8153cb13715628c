/*
 * Feeds a RecyclerView from a list of models and picks the layout by each item's type: EMPTY and
 * ERROR rows use fixed layouts in EmptyViewHolder, and all other types use itemLayoutId in
 * BaseViewHolder. getItemCount reshapes the list itself. It adds an EMPTY placeholder when the
 * list is empty and drops a leading EMPTY or ERROR row once more rows exist. Binding skips
 * placeholder rows, stripes backgrounds and routes clicks to the dispatcher's callback.
 */
package com.ps.virtualcall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.ClickDispatcher
import click.ItemClickListener
import com.ps.virtualcall.R
import com.ps.virtualcall.basic.BaseViewHolder
import com.ps.virtualcall.basic.EmptyViewHolder
import com.ps.virtualcall.model.BaseAdapterModel
import com.ps.virtualcall.model.TypeBean

abstract class BaseAdapter<T : BaseAdapterModel> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller's list is changed in place by getItemCount, and it must be assigned before the
     * first count query.
     */
    lateinit var items: ArrayList<T>
    var dispatcher: ClickDispatcher? = null
    /**
     * Layout for regular rows, which must contain a TextView with id tv_value.
     */
    var itemLayoutId = 0

    open val stripedBackground: Boolean = true
    open val emptyStateEnabled: Boolean = true

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == BaseAdapterModel.ItemType.EMPTY) {
            val view: View = inflater.inflate(R.layout.default_list_empty, parent, false)
            return EmptyViewHolder(view)
        }
        if (viewType == BaseAdapterModel.ItemType.ERROR) {
            val view: View = inflater.inflate(R.layout.default_list_error, parent, false)
            return EmptyViewHolder(view)
        }
        val view: View = inflater.inflate(itemLayoutId, parent, false)
        return BaseViewHolder(view)
    }

    abstract fun createPlaceholder(): T

    final override fun getItemCount(): Int {
        if (emptyStateEnabled) {
            if (items.isEmpty()) {
                val placeholder = createPlaceholder()
                placeholder.itemType = BaseAdapterModel.ItemType.EMPTY
                items.add(placeholder)
            } else if (items.size > 1) {
                if (items[0].itemType == BaseAdapterModel.ItemType.EMPTY) {
                    items.removeAt(0)
                }
                if (items[0].itemType == BaseAdapterModel.ItemType.ERROR) {
                    items.removeAt(0)
                }
            }
        }
        return items.size
    }

    final override fun getItemViewType(position: Int): Int = items[position].itemType

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Without a dispatcher, no row is bound at all, not even its text.
        if (dispatcher == null || items[position].itemType == BaseAdapterModel.ItemType.EMPTY ||
            items[position].itemType == BaseAdapterModel.ItemType.ERROR
        ) {
            return
        }
        //数据绑定视图
        if (stripedBackground && (getItemViewType(position) == BaseAdapterModel.ItemType.DEFAULT || items[position].needBackground)) {
            // Even positions get white and odd ones get the background colour, so position 3 gets
            // the background colour.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(holder.itemView.resources.getColor(R.color.white))
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.resources.getColor(R.color.background))
            }

        }
        val currentDispatcher = dispatcher!!
        val bean = items[position] as TypeBean
        holder.itemView.findViewById<TextView>(R.id.tv_value)!!.text = bean.value
        holder.itemView.setOnClickListener(ItemClickListener(currentDispatcher.callback, bean))
    }
}
