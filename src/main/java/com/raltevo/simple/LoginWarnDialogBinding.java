package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the login warning dialog (dialog_login_warn_layout).
 */
public final class LoginWarnDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView agree;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView tvLoginDialogInfo;

    public LoginWarnDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView agree, @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView tvLoginDialogInfo) {
        this.rootView = rootView;
        this.agree = agree;
        this.cancel = cancel;
        this.tvLoginDialogInfo = tvLoginDialogInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
