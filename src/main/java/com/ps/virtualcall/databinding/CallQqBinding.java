/*
 * Abstract binding for a call layout that holds seven non-null view references and defines how the
 * layout is inflated. A concrete subclass passes the views to the constructor, which stores them
 * unchanged and tells the base class there are no observable fields. inflate resolves the layout
 * through DataBindingUtil and returns the binding generated for it.
 */
package com.ps.virtualcall.databinding;

import com.ps.virtualcall.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ps.virtualcall.ui.component.RoundImageView;

public abstract class CallQqBinding extends ViewDataBinding {
    /**
     * Count of observable local fields. It matches the 0 passed to the superclass constructor, so
     * the two must change together.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout answerLayout;
    @NonNull
    public final RelativeLayout hangupLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView hangupButton;

    /**
     * Two arguments share a declared type, such as nameText and statusText, so swapping them
     * compiles but stores the wrong view in each field.
     */
    public CallQqBinding(DataBindingComponent _bindingComponent, View _root, RoundImageView avatarImage, ImageView backgroundImage, RelativeLayout answerLayout, RelativeLayout hangupLayout, TextView nameText, TextView statusText, ImageView hangupButton) {
        super((Object) _bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.answerLayout = answerLayout;
        this.hangupLayout = hangupLayout;
        this.nameText = nameText;
        this.statusText = statusText;
        this.hangupButton = hangupButton;
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters, and it may be null.
     */
    public static CallQqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.call_qq, root, attachToRoot);
    }
}
