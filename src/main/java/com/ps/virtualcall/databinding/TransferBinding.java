package com.ps.virtualcall.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no LOCAL_FIELD_COUNT constant, yet still passes 0 local fields to super. Only
 * transferContainer is exposed.
 */
public abstract class TransferBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout transferContainer;

    public TransferBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout transferContainer) {
        super((Object) _bindingComponent, _root, 0);
        this.transferContainer = transferContainer;
    }
}
