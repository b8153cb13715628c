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
    public final MutableState sheetState;
    public final MutableState inputState;

    public WxCallClickListener(CallWxBinding callWxBinding, MainActivity mainActivity, View view,
                               MutableState mutableState, MutableState mutableState2) {
        this.callWxBinding = callWxBinding;
        this.activity = mainActivity;
        this.view = view;
        this.sheetState = mutableState;
        this.inputState = mutableState2;
    }

    @Override
    public final void onClick(View view2) {
        RelativeLayout layout = callWxBinding.answerLayout;
        // The clicked view2 is ignored; the view captured at construction goes to resetWxCallScreen
        // with sheetState, inputState and the answer layout in that order.
        CallWxPageKt.resetWxCallScreen(activity, view, sheetState, inputState, layout);
    }
}
