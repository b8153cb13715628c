/*
 * Binding for a call layout whose seven view references go straight to the superclass, with no
 * variables or observable fields. Its rebind state lives in dirtyFlags. invalidateAll marks the
 * flag 1 and requests a rebind, hasPendingBindings checks for nonzero, and executeBindings clears
 * it without touching the views.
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

public class CallWxBindingImpl extends CallWxBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Read and written only inside synchronized blocks on this object; it holds 0 or 1.
     */
    public long dirtyFlags;

    /**
     * The order is avatar first, then background; this differs from the call phone bindings'
     * constructor order.
     */
    public CallWxBindingImpl(DataBindingComponent bindingComponent, View root,
                                     RoundImageView avatarImage, ImageView backgroundImage, RelativeLayout answerLayout, RelativeLayout hangupLayout, TextView nameText, TextView statusText, ImageView hangupButton) {
        super(bindingComponent, root, avatarImage, backgroundImage, answerLayout, hangupLayout, nameText, statusText, hangupButton);
    }

    /**
     * Any variable id is reported as accepted, and obj is discarded.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    /**
     * Returns false, as the binding observes no fields.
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
        // Requested outside the lock, so the lock guards only the flag.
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
        // Numbers the ids 1 to 11 in the same order as the other eleven-entry call layout table,
        // with tv_call_name at 3.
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
