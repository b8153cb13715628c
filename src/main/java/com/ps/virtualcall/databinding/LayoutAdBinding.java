/*
 * Abstract binding for an ad layout that exposes one non-null container view and inflates the
 * layout through DataBindingUtil. The subclass passes the container to the constructor, which
 * stores it. The constructor also declares no observable fields.
 */
package com.ps.virtualcall.databinding;

import com.ps.virtualcall.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAdBinding extends ViewDataBinding {
    /**
     * Number of observable fields, equal to the 0 passed to the superclass.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final RelativeLayout adContainer;

    public LayoutAdBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout adContainer) {
        super((Object) _bindingComponent, _root, 0);
        this.adContainer = adContainer;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or root only supplies layout
     * parameters.
     */
    public static LayoutAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_ad, root, attachToRoot);
    }
}
