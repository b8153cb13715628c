/*
 * Binding for a call screen layout that stores nine view references through the superclass
 * constructor and binds no variables or observable fields. dirtyFlags carries the only state.
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings is true while it is
 * nonzero, and executeBindings sets it to 0. Unlike the other call phone bindings, its index table
 * has an extra entry.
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

public class CallPhoneXiaomiBindingImpl extends CallPhoneXiaomiBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Guarded by this object's lock; 1 means invalidated and 0 means bindings have run.
     */
    public long dirtyFlags;

    public CallPhoneXiaomiBindingImpl(DataBindingComponent bindingComponent, View root,
                                     ImageView backgroundImage, RoundImageView avatarImage, ImageView statusIcon, RelativeLayout answerLayout, RelativeLayout hangupLayout, TextView nameText, TextView statusText, TextView timeText, ImageView hangupButton) {
        super(bindingComponent, root, backgroundImage, avatarImage, statusIcon, answerLayout, hangupLayout, nameText, statusText, timeText, hangupButton);

    }

    /**
     * Every variable id is reported as handled by returning true, and the value is ignored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    /**
     * No observed fields exist, so this never triggers a rebind.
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
        // Requested after the synchronized block, so the lock covers only the flag assignment.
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
        // Indices run from 1 to 14 because iv_bg_top takes 6. Every later id is shifted up by one,
        // so iv_icon is 7 here instead of 6.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.iv_bg, 1);
        viewIndexMap.put(R.id.iv_head, 2);
        viewIndexMap.put(R.id.tv_phone, 3);
        viewIndexMap.put(R.id.tv_name, 4);
        viewIndexMap.put(R.id.tv_time, 5);
        viewIndexMap.put(R.id.iv_bg_top, 6);
        viewIndexMap.put(R.id.iv_icon, 7);
        viewIndexMap.put(R.id.ll_info, 8);
        viewIndexMap.put(R.id.tv_tip, 9);
        viewIndexMap.put(R.id.tv_answer_text, 10);
        viewIndexMap.put(R.id.rl_hang_up, 11);
        viewIndexMap.put(R.id.iv_hang_up, 12);
        viewIndexMap.put(R.id.tv_hang_up_text, 13);
        viewIndexMap.put(R.id.ll_hang_up_bar, 14);
    }
}
