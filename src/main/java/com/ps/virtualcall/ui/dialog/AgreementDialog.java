/*
 * Shows a DialogFragment built from the dialog_agreement layout in the AgreementDialog style,
 * which back presses and outside touches cannot cancel. The agree, disagree, user agreement and
 * privacy views each get a listener that holds this fragment. The title and app name views both
 * show the app_name string.
 */
package com.ps.virtualcall.ui.dialog;

import com.ps.virtualcall.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import agreement.AgreeClickListener;
import agreement.DisagreeClickListener;
import agreement.UserAgreementClickListener;
import agreement.PrivacyPolicyClickListener;

public class AgreementDialog extends DialogFragment {
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // setStyle runs in onCreate because the style only takes effect if it is set before the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.AgreementDialog);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // With a null parent, the layout's root attributes are not resolved against any container.
        return layoutInflater.inflate(R.layout.dialog_agreement, null);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        setCancelable(false);
        view.findViewById(R.id.tv_sure).setOnClickListener(new AgreeClickListener(this));
        view.findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeClickListener(this));
        ((TextView) view.findViewById(R.id.tv_title)).setText("欢迎使用" + getResources().getString(R.string.app_name) + "!");
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(getResources().getString(R.string.app_name));
        view.findViewById(R.id.tv_agreement).setOnClickListener(new UserAgreementClickListener(this));
        view.findViewById(R.id.tv_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
    }
}
