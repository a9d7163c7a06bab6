/*
 * Inflates or wraps the privacy_protocol layout and finds its protocol text view. Both inflate
 * overloads end in bind, which requires that one child and casts the root. A binding therefore
 * exists only when the view tree has that shape; otherwise the call throws.
 */
package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.android.menu.R;

/**
 * View binding of the layout privacy_protocol.
 */
public final class PrivacyProtocolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView protocolText;

    private PrivacyProtocolBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView protocolText) {
        this.rootView = rootView;
        this.protocolText = protocolText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no parent layout params apply to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the root afterwards, so root is the
        // layout's own root and not the parent.
        View root = inflater.inflate(R.layout.privacy_protocol, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyProtocolBinding bind(@NonNull View rootView) {
        int id = R.id.protocol_text;
        // Searches the root's descendants for the id.
        AppCompatTextView protocolText = ViewBindings.findChildViewById(rootView, id);
        if (protocolText == null) {
            // The message names the missing id by its resource name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new PrivacyProtocolBinding((ConstraintLayout) rootView, protocolText);
    }
}
