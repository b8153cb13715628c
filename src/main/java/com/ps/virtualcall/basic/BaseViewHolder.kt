/*
 * Holder for regular rows; BaseAdapter binds directly through its itemView.
 */
package com.ps.virtualcall.basic

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
