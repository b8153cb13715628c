/*
 * Binding for the transfer layout that passes its one container view to the superclass and binds
 * no variables or observable fields. dirtyFlags is the only state: invalidateAll sets it to 1 and
 * requests a rebind, and hasPendingBindings reports whether it is nonzero. executeBindings clears
 * it to 0 without updating any view.
 */
package com.ps.virtualcall.databinding;

import com.ps.virtualcall.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TransferBindingImpl extends TransferBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Accessed only under this object's lock; its values are 0 and 1.
     */
    public long dirtyFlags;

    public TransferBindingImpl(DataBindingComponent bindingComponent, View root,
                                     FrameLayout transferContainer) {
        super(bindingComponent, root, transferContainer);
    }

    /**
     * Reports every variable id as accepted, and obj is ignored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    /**
     * Returns false, so field changes never trigger a rebind.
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
        // Scheduled after the synchronized block, so the lock covers only the flag assignment.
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
        // Numbers nine view ids from 1 to 9 once, at class load; index 0 is not assigned.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv_transfer_title, 1);
        viewIndexMap.put(R.id.cv_receive, 2);
        viewIndexMap.put(R.id.tv_phone, 3);
        viewIndexMap.put(R.id.tv_transfer_status, 4);
        viewIndexMap.put(R.id.cv_amount, 5);
        viewIndexMap.put(R.id.tv_note, 6);
        viewIndexMap.put(R.id.et_amount, 7);
        viewIndexMap.put(R.id.fl_transfer, 8);
        viewIndexMap.put(R.id.tv_transfer_time, 9);
    }
}
