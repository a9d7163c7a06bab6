/*
 * Keeps the verification dialog's root frame, its title and info texts and its agree and cancel
 * texts together. The dialog can then fill the texts and set click handlers without id lookups.
 * getRoot returns the frame passed in.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the login verification dialog (pl_dialog_verify_login_layout).
 */
public final class PlDialogVerifyLoginLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView agree;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView tvLoginDialogInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the five views as passed; nothing here checks that they come from one layout.
     */
    public PlDialogVerifyLoginLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView agree, @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView tvLoginDialogInfo, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.agree = agree;
        this.cancel = cancel;
        this.tvLoginDialogInfo = tvLoginDialogInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
