/*
 * A click listener that, on any click, passes activity, the construction-time view, the player and
 * vibrator states, and the binding's answer layout to CallQqPageKt.resetQqCallScreen.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.MainActivity;
import com.ps.virtualcall.databinding.CallQqBinding;
import com.ps.virtualcall.ui.CallQqPageKt;

public final class QqCallClickListener implements View.OnClickListener {
    public final CallQqBinding callQqBinding;
    public final MainActivity activity;
    public final View view;
    public final MutableState vibratorState;
    public final MutableState mediaPlayerState;

    /**
     * Positions four and five map to mediaPlayerState and vibratorState, the same order in which
     * resetQqCallScreen receives them.
     */
    public QqCallClickListener(CallQqBinding callQqBinding, MainActivity mainActivity, View view,
                               MutableState mediaPlayerState, MutableState vibratorState) {
        this.callQqBinding = callQqBinding;
        this.activity = mainActivity;
        this.view = view;
        this.mediaPlayerState = mediaPlayerState;
        this.vibratorState = vibratorState;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not forwarded; this.view, fixed at construction, is used instead.
        RelativeLayout answerQq = callQqBinding.answerLayout;
        CallQqPageKt.resetQqCallScreen(activity, this.view, mediaPlayerState, vibratorState, answerQq);
    }
}
