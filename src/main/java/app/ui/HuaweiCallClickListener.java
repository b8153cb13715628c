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
    public final MutableState inputState;
    public final MutableState sheetState;

    /**
     * The fourth argument is stored as sheetState and the fifth as inputState, the reverse of the
     * field order; restoreScreen gets them in that order.
     */
    public HuaweiCallClickListener(CallPhoneHuaweiBinding callPhoneHuaweiBinding, MainActivity mainActivity, View view,
                                   MutableState mutableState, MutableState mutableState2) {
        this.callPhoneHuaweiBinding = callPhoneHuaweiBinding;
        this.activity = mainActivity;
        this.view = view;
        this.sheetState = mutableState;
        this.inputState = mutableState2;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the view captured at construction is passed with the
        // binding's answer layout.
        RelativeLayout answerHuawei = callPhoneHuaweiBinding.answerLayout;
        CallHuaweiPageKt.restoreScreen(activity, this.view, this.sheetState, this.inputState, answerHuawei);
    }
}
