/*
 * Adds no views of its own: every shared view is forwarded unchanged to CallPhoneBinding, so any
 * code using the common fields works on this layout as is. The class only ties those fields to one
 * layout resource through inflate.
 */
package com.ps.virtualcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ps.virtualcall.R;
import com.ps.virtualcall.ui.component.RoundImageView;

/** The binding of layout call_phone_vivo. */
public abstract class CallPhoneVivoBinding extends CallPhoneBinding {
    public CallPhoneVivoBinding(DataBindingComponent _bindingComponent, View _root, ImageView backgroundImage, RoundImageView avatarImage, ImageView statusIcon, RelativeLayout answerLayout, RelativeLayout hangupLayout, TextView nameText, TextView statusText, TextView timeText, ImageView hangupButton) {
        super(_bindingComponent, _root, backgroundImage, avatarImage, statusIcon, answerLayout, hangupLayout, nameText, statusText, timeText, hangupButton);
    }

    /**
     * DataBindingUtil builds the binding for this layout; when attachToRoot is false, root only
     * supplies layout parameters and the view is not added to it.
     */
    public static CallPhoneVivoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.call_phone_vivo, root, attachToRoot);
    }
}
