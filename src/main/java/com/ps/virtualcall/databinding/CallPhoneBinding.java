/*
 * Holds the nine views that the phone-style call layouts share and is the superclass of the four
 * per-layout bindings. Each of those constructors passes its views straight up. Call-screen code
 * works against these fields, for example CallOppoTouchListener sizing its tap zones from
 * statusIcon and XiaomiCallClickListener passing answerLayout on.
 */
package com.ps.virtualcall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.virtualcall.ui.component.RoundImageView;

/**
 * The views that the four phone-style call layouts share; CallPhoneHuaweiBinding,
 * CallPhoneOppoBinding, CallPhoneVivoBinding and CallPhoneXiaomiBinding name one layout each.
 */
public abstract class CallPhoneBinding extends ViewDataBinding {
    /**
     * Zero, and the same 0 goes to the superclass below: these bindings observe no local fields.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final ImageView statusIcon;
    /**
     * CallOppoTouchListener turns answerLayout and hangupLayout visible and hides statusIcon when
     * the right zone is tapped.
     */
    @NonNull
    public final RelativeLayout answerLayout;
    @NonNull
    public final RelativeLayout hangupLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView hangupButton;

    public CallPhoneBinding(DataBindingComponent _bindingComponent, View _root, ImageView backgroundImage, RoundImageView avatarImage, ImageView statusIcon, RelativeLayout answerLayout, RelativeLayout hangupLayout, TextView nameText, TextView statusText, TextView timeText, ImageView hangupButton) {
        super((Object) _bindingComponent, _root, 0);
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.answerLayout = answerLayout;
        this.hangupLayout = hangupLayout;
        this.nameText = nameText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.hangupButton = hangupButton;
    }
}
