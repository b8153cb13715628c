/*
 * Binding for a call layout that passes seven view references to its superclass and binds no
 * variables or observable fields. dirtyFlags is the only mutable state. invalidateAll sets it to 1
 * and requests a rebind, hasPendingBindings reports nonzero, and executeBindings resets it to 0
 * without changing any view.
 */
package com.ps.virtualcall.databinding;

import com.ps.virtualcall.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ps.virtualcall.ui.component.RoundImageView;

public class CallQqBindingImpl extends CallQqBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Accessed only under this object's lock; the values it takes are 0 and 1.
     */
    public long dirtyFlags;

    /**
     * The argument order starts with avatar before background, which differs from the call phone
     * bindings. Callers must follow this order exactly.
     */
    public CallQqBindingImpl(DataBindingComponent bindingComponent, View root,
                                     RoundImageView avatarImage, ImageView backgroundImage, RelativeLayout answerLayout, RelativeLayout hangupLayout, TextView nameText, TextView statusText, ImageView hangupButton) {
        super(bindingComponent, root, avatarImage, backgroundImage, answerLayout, hangupLayout, nameText, statusText, hangupButton);
    }

    /**
     * Returns true for any variable id and keeps nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    /**
     * No fields are observed, so a change never requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Scheduled after the lock is released, so only the flag write is synchronized.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // Ids are numbered 1 through 11. This layout has tv_call_name at 3 and has no tv_name,
        // tv_time or iv_bg entries.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.iv_head, 1);
        viewIndexMap.put(R.id.tv_phone, 2);
        viewIndexMap.put(R.id.tv_call_name, 3);
        viewIndexMap.put(R.id.iv_icon, 4);
        viewIndexMap.put(R.id.ll_info, 5);
        viewIndexMap.put(R.id.tv_tip, 6);
        viewIndexMap.put(R.id.tv_answer_text, 7);
        viewIndexMap.put(R.id.rl_hang_up, 8);
        viewIndexMap.put(R.id.iv_hang_up, 9);
        viewIndexMap.put(R.id.tv_hang_up_text, 10);
        viewIndexMap.put(R.id.ll_hang_up_bar, 11);
    }

}
