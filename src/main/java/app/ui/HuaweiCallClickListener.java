/*
 * A click listener for a call screen's answer area that hands activity, the captured view, both
 * player and vibrator states, and the binding's answerLayout to CallHuaweiPageKt.restoreScreen.
 * Every value except the layout is fixed at construction.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.MainActivity;
import com.ps.virtualcall.databinding.CallPhoneHuaweiBinding;
import com.ps.virtualcall.ui.CallHuaweiPageKt;

public final class HuaweiCallClickListener implements View.OnClickListener {
    public final CallPhoneHuaweiBinding callPhoneHuaweiBinding;
    public final MainActivity activity;
    public final View view;
    public final MutableState vibratorState;
    public final MutableState mediaPlayerState;

    /**
     * Argument four is stored as mediaPlayerState and argument five as vibratorState, matching the
     * order in which restoreScreen takes them.
     */
    public HuaweiCallClickListener(CallPhoneHuaweiBinding callPhoneHuaweiBinding, MainActivity mainActivity, View view,
                                   MutableState mediaPlayerState, MutableState vibratorState) {
        this.callPhoneHuaweiBinding = callPhoneHuaweiBinding;
        this.activity = mainActivity;
        this.view = view;
        this.mediaPlayerState = mediaPlayerState;
        this.vibratorState = vibratorState;
    }

    @Override
    public final void onClick(View view) {
        // The layout is read from the binding at click time; the clicked view itself is not passed
        // on.
        RelativeLayout answerHuawei = callPhoneHuaweiBinding.answerLayout;
        CallHuaweiPageKt.restoreScreen(activity, this.view, this.mediaPlayerState, this.vibratorState, answerHuawei);
    }
}
