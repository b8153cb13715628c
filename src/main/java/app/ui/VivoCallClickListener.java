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
    public final MutableState sheetShowState;
    public final MutableState emptyClickState;

    /**
     * The fourth argument becomes sheetShowState and the fifth emptyClickState; stopCallAndRestoreUi
     * receives them in that same order, so call sites must match.
     */
    public VivoCallClickListener(CallPhoneVivoBinding callPhoneVivoBinding, MainActivity mainActivity, View view,
                                 MutableState mutableState, MutableState mutableState2) {
        this.callPhoneVivoBinding = callPhoneVivoBinding;
        this.mainActivity = mainActivity;
        this.view = view;
        this.sheetShowState = mutableState;
        this.emptyClickState = mutableState2;
    }

    @Override
    public final void onClick(View view2) {
        // The clicked view2 is ignored; the view captured at construction and the binding's answer
        // layout go to stopCallAndRestoreUi.
        RelativeLayout layout = callPhoneVivoBinding.answerLayout;
        CallVivoPageKt.stopCallAndRestoreUi(mainActivity, view, sheetShowState, emptyClickState, layout);
    }
}
