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
    public final MutableState inputState;
    public final MutableState sheetState;

    /**
     * The fourth argument is stored as sheetState and the fifth as inputState, the reverse of the
     * field order; keep call sites matching.
     */
    public QqCallClickListener(CallQqBinding callQqBinding, MainActivity mainActivity, View view,
                               MutableState mutableState, MutableState mutableState2) {
        this.callQqBinding = callQqBinding;
        this.activity = mainActivity;
        this.view = view;
        this.sheetState = mutableState;
        this.inputState = mutableState2;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the view captured at construction is passed on with the
        // binding's answer layout.
        RelativeLayout answerQq = callQqBinding.answerLayout;
        CallQqPageKt.resetQqCallScreen(activity, this.view, sheetState, inputState, answerQq);
    }
}
