/*
 * Abstract binding for a transfer layout that exposes one non-null frame container and inflates
 * that layout through DataBindingUtil. A subclass passes the container to the constructor, which
 * stores it unchanged.
 */
package com.ps.virtualcall.databinding;

import com.ps.virtualcall.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TransferBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout transferContainer;

    public TransferBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout transferContainer) {
        // The 0 declares no observable fields; unlike the other bindings, this class has no
        // LOCAL_FIELD_COUNT constant.
        super((Object) _bindingComponent, _root, 0);
        this.transferContainer = transferContainer;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters to the inflated view.
     */
    public static TransferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.transfer, root, attachToRoot);
    }
}
