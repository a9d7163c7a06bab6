/*
 * Holds the member notice dialog's close icon, title, pay button, info text and two
 * ConstraintLayouts. The constructor only stores the six views, and getRoot returns rootView.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the member notice dialog (dialog_member_notice).
 */
public final class MemberNoticeDialogBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView tvGoPay;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A separate field from rootView; getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The root comes fifth, after the four content views. rootView and container share a type, so
     * swapping them would still compile.
     */
    public MemberNoticeDialogBinding(@NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvGoPay, @NonNull AppCompatTextView tvInfo, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.ivClose = ivClose;
        this.title = title;
        this.tvGoPay = tvGoPay;
        this.tvInfo = tvInfo;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
