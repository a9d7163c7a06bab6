package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the renewal agreement dialog (dialog_privacy_protocol).
 */
public final class PrivacyProtocolBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView protocolText;

    private PrivacyProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView protocolText) {
        this.rootView = rootView;
        this.protocolText = protocolText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy_protocol, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrivacyProtocolBinding bind(@NonNull View rootView) {
        TextView protocolText = rootView.findViewById(R.id.protocol_text);
        if (protocolText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.protocol_text)));
        }
        return new PrivacyProtocolBinding((LinearLayout) rootView, protocolText);
    }
}
