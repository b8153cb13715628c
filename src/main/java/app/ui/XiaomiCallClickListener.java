/*
 * Click listener for the incoming-call view. Each click reads the answer layout from the binding
 * and passes it, with the activity, the captured view and the media player and vibrator state
 * holders, to stopCallEffects. The listener itself changes no state, so any effect of a click
 * comes from stopCallEffects.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.MainActivity;
import com.ps.virtualcall.databinding.CallPhoneXiaomiBinding;
import com.ps.virtualcall.ui.CallXiaomiPageKt;

/**
 * Forwards panel clicks to stopCallEffects with the activity, view and state holders captured at
 * construction.
 */
public final class XiaomiCallClickListener implements View.OnClickListener {
    public final CallPhoneXiaomiBinding binding;
    public final MainActivity mainActivity;
    public final View view;
    /**
     * These two state holders are passed through unchanged. This class never reads or writes them.
     */
    public final MutableState mediaPlayerState;
    public final MutableState vibratorState;

    public XiaomiCallClickListener(CallPhoneXiaomiBinding callPhoneXiaomiBinding, MainActivity mainActivity, View view, MutableState mediaPlayerState, MutableState vibratorState) {
        this.binding = callPhoneXiaomiBinding;
        this.mainActivity = mainActivity;
        this.view = view;
        this.mediaPlayerState = mediaPlayerState;
        this.vibratorState = vibratorState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The answer layout is read from the binding when the click happens. The clicked view
        // argument is ignored in favor of the view captured at construction.
        RelativeLayout relativeLayout = this.binding.answerLayout;
        CallXiaomiPageKt.stopCallEffects(this.mainActivity, this.view, this.mediaPlayerState, this.vibratorState, relativeLayout);
    }
}
