/*
 * Holds the views of one inflated dialog as final fields, each passed in by the caller and set
 * once. getRoot exposes the constraint layout at the top, which is the same object as rootView.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the trial exit-retainment dialog (trial_exit_dialog_layout).
 */
public final class TrialExitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final TextView protocolText;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final AppCompatTextView text3;

    @NonNull
    public final AppCompatTextView text4;

    /**
     * TrialPriceSetter writes the money tag followed by the renewal price into this view.
     */
    @NonNull
    public final TextView tipText;

    /**
     * Only stores the references it is given; it does no view lookup or checks of its own, so the
     * caller must pass the views in this order.
     */
    public TrialExitBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView price, @NonNull TextView protocolText, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.price = price;
        this.protocolText = protocolText;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot and rootView return one object.
        return rootView;
    }
}
