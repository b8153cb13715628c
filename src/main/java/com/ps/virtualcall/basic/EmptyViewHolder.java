/*
 * RecyclerView holder that only wraps the given row view and keeps no references to any child
 * views.
 */
package com.ps.virtualcall.basic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View root){
        super(root);
    }

}
