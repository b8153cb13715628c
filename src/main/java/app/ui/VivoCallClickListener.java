package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.MainActivity;
import com.ps.virtualcall.databinding.CallPhoneVivoBinding;
import com.ps.virtualcall.ui.CallVivoPageKt;

public final class VivoCallClickListener implements View.OnClickListener {
    public final CallPhoneVivoBinding callPhoneVivoBinding;
    public final MainActivity mainActivity;
    public final View view;
    public final MutableState mediaPlayerState;
    public final MutableState vibratorState;

    /**
     * The fourth argument becomes mediaPlayerState and the fifth vibratorState; stopCallAndRestoreUi
     * receives them in that same order, so call sites must match.
     */
    public VivoCallClickListener(CallPhoneVivoBinding callPhoneVivoBinding, MainActivity mainActivity, View view,
                                 MutableState mediaPlayerState, MutableState vibratorState) {
        this.callPhoneVivoBinding = callPhoneVivoBinding;
        this.mainActivity = mainActivity;
        this.view = view;
        this.mediaPlayerState = mediaPlayerState;
        this.vibratorState = vibratorState;
    }

    @Override
    public final void onClick(View view2) {
        // The clicked view2 is ignored; the view captured at construction and the binding's answer
        // layout go to stopCallAndRestoreUi.
        RelativeLayout layout = callPhoneVivoBinding.answerLayout;
        CallVivoPageKt.stopCallAndRestoreUi(mainActivity, view, mediaPlayerState, vibratorState, layout);
    }
}
