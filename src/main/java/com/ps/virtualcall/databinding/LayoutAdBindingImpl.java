/*
 * Binding for the ad layout that stores a single container view and has no variables, observable
 * fields or view index table. dirtyFlags is its only state. invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings reports nonzero, and executeBindings resets it to 0.
 */
package com.ps.virtualcall.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutAdBindingImpl extends LayoutAdBinding {

    /**
     * Guarded by this object's lock; it is 1 after invalidateAll and 0 after executeBindings.
     */
    public long dirtyFlags;

    public LayoutAdBindingImpl(DataBindingComponent bindingComponent, View root,
                                     RelativeLayout adContainer) {
        super(bindingComponent, root, adContainer);
    }

    /**
     * Returns true for every id without storing anything.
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
        // Called after the lock is released, so only the flag change is synchronized.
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

}
