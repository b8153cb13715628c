/*
 * Binding for a call screen layout that takes nine view references through its constructor and
 * binds no variables or observable fields. dirtyFlags is its only state. invalidateAll sets the
 * flag to 1 and schedules a rebind, and hasPendingBindings reports it while it is nonzero.
 * executeBindings resets it to 0 without touching any view.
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

public class CallPhoneOppoBindingImpl extends CallPhoneOppoBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Guarded by this object's lock. It holds 1 while a rebind is pending and 0 once
     * executeBindings has run.
     */
    public long dirtyFlags;

    public CallPhoneOppoBindingImpl(DataBindingComponent bindingComponent, View root,
                                     ImageView backgroundImage, RoundImageView avatarImage, ImageView statusIcon, RelativeLayout answerLayout, RelativeLayout hangupLayout, TextView nameText, TextView statusText, TextView timeText, ImageView hangupButton) {
        super(bindingComponent, root, backgroundImage, avatarImage, statusIcon, answerLayout, hangupLayout, nameText, statusText, timeText, hangupButton);
    }

    /**
     * Accepts every variable id by returning true. Nothing is kept, because the layout declares no
     * variables.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    /**
     * Always false, because there are no observed fields whose changes could require a rebind.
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
        // Runs outside the lock, so scheduling the rebind does not extend the time the lock is
        // held.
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
        // Assigns view ids the indices 1 to 13 in declaration order. The table is built once in
        // the static initializer.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.iv_bg, 1);
        viewIndexMap.put(R.id.iv_head, 2);
        viewIndexMap.put(R.id.tv_phone, 3);
        viewIndexMap.put(R.id.tv_name, 4);
        viewIndexMap.put(R.id.tv_time, 5);
        viewIndexMap.put(R.id.iv_icon, 6);
        viewIndexMap.put(R.id.ll_info, 7);
        viewIndexMap.put(R.id.tv_tip, 8);
        viewIndexMap.put(R.id.tv_answer_text, 9);
        viewIndexMap.put(R.id.rl_hang_up, 10);
        viewIndexMap.put(R.id.iv_hang_up, 11);
        viewIndexMap.put(R.id.tv_hang_up_text, 12);
        viewIndexMap.put(R.id.ll_hang_up_bar, 13);
    }
}
