package com.ps.virtualcall.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import agreement.DialogButtonOneListener;
import agreement.DialogButtonTwoListener;
import agreement.DialogButtonThreeListener;
import agreement.DialogButtonFourListener;

/**
 * Agreement dialog. Its layout, style and texts all come from resources.
 */
public class AgreementDialog extends DialogFragment {
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        int i = 2131820846;
        setStyle(0, i);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without a parent because the dialog attaches the view itself.
        return layoutInflater.inflate(2131427383, null);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Back press and outside taps cannot dismiss it, so it stays until code dismisses it.
        setCancelable(false);
        // Each listener gets this fragment so it can act on the dialog.
        view.findViewById(2131231254).setOnClickListener(new DialogButtonOneListener(this));
        view.findViewById(2131231249).setOnClickListener(new DialogButtonTwoListener(this));
        ((TextView) view.findViewById(2131231257)).setText("欢迎使用" + getResources().getString(2131755038) + "!");
        ((TextView) view.findViewById(2131231238)).setText(getResources().getString(2131755038));
        view.findViewById(2131231235).setOnClickListener(new DialogButtonThreeListener(this));
        view.findViewById(2131231253).setOnClickListener(new DialogButtonFourListener(this));
    }
}
