/*
 * Keeps the notice dialog's views as final fields set once by the constructor, and getRoot hands
 * back the top layout for whoever shows the dialog.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the auto-renewal notice dialog (dialog_auto_renewal_notice).
 */
public final class AutoRenewalNoticeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView confirm;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final AppCompatTextView msg;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Each view must already be found in the inflated layout; confirm, msg and title share a type,
     * so swapped arguments still compile.
     */
    public AutoRenewalNoticeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView confirm, @NonNull LinearLayout content, @NonNull AppCompatTextView msg, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.content = content;
        this.msg = msg;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed in as rootView, not the content LinearLayout.
        return rootView;
    }
}
