package com.ps.virtualcall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ps.virtualcall.ui.component.RoundImageView;

/**
 * No variables or observed fields: the views come in once through the constructor and nothing is
 * bound onto them.
 */
public class CallPhoneHuaweiBindingImpl extends CallPhoneHuaweiBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Nonzero means a rebind is pending. It is only read or written while holding this object's
     * lock.
     */
    public long dirtyFlags;

    public CallPhoneHuaweiBindingImpl(DataBindingComponent bindingComponent, View root,
                                     ImageView backgroundImage, RoundImageView avatarImage, ImageView statusIcon, RelativeLayout answerLayout, RelativeLayout hangupLayout, TextView nameText, TextView statusText, TextView timeText, ImageView hangupButton) {
        super(bindingComponent, root, backgroundImage, avatarImage, statusIcon, answerLayout, hangupLayout, nameText, statusText, timeText, hangupButton);

    }

    /**
     * Accepts any id and stores nothing, so setting a variable never changes the views.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is set first, so hasPendingBindings already reports true when the rebind runs.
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

    /**
     * Clearing the flag is the whole rebind, because there are no expressions to evaluate.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // Keyed by view id. The indices run from 1 to 13 with no gaps.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131230952, 1);
        viewIndexMap.put(2131230956, 2);
        viewIndexMap.put(2131231248, 3);
        viewIndexMap.put(2131231241, 4);
        viewIndexMap.put(2131231256, 5);
        viewIndexMap.put(2131230957, 6);
        viewIndexMap.put(2131230975, 7);
        viewIndexMap.put(2131231245, 8);
        viewIndexMap.put(2131231247, 9);
        viewIndexMap.put(2131231111, 10);
        viewIndexMap.put(2131231270, 11);
        viewIndexMap.put(2131231246, 12);
        viewIndexMap.put(2131230976, 13);
    }
}
