/*
 * A click listener that resets the Wx call screen by passing activity, the stored view, the media
 * player and vibrator states, and the binding's answerLayout to CallWxPageKt.resetWxCallScreen.
 * Every input except the layout is fixed at construction.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.MainActivity;
import com.ps.virtualcall.databinding.CallWxBinding;
import com.ps.virtualcall.ui.CallWxPageKt;

public final class WxCallClickListener implements View.OnClickListener {
    public final CallWxBinding callWxBinding;
    public final MainActivity activity;
    public final View view;
    public final MutableState mediaPlayerState;
    public final MutableState vibratorState;

    /**
     * Argument four fills mediaPlayerState and argument five fills vibratorState; callers must
     * keep that order, since both share the MutableState type.
     */
    public WxCallClickListener(CallWxBinding callWxBinding, MainActivity mainActivity, View view,
                               MutableState mediaPlayerState, MutableState vibratorState) {
        this.callWxBinding = callWxBinding;
        this.activity = mainActivity;
        this.view = view;
        this.mediaPlayerState = mediaPlayerState;
        this.vibratorState = vibratorState;
    }

    @Override
    public final void onClick(View view2) {
        // answerLayout is read from the binding on each click rather than cached.
        RelativeLayout layout = callWxBinding.answerLayout;
        // The clicked view2 is ignored; the view captured at construction goes to resetWxCallScreen
        // with mediaPlayerState, vibratorState and the answer layout in that order.
        CallWxPageKt.resetWxCallScreen(activity, view, mediaPlayerState, vibratorState, layout);
    }
}
