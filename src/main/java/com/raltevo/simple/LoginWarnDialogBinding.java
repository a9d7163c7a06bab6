/*
 * Holds the four views of the login warning dialog and builds them from a LayoutInflater. inflate
 * creates the layout, casts its root to FrameLayout and looks up the agree, cancel and info text
 * views by id. The constructor only stores them, and getRoot hands back the frame.
 */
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
    public final AppCompatTextView dialogBtnComfirm;

    @NonNull
    public final AppCompatTextView dialogBtnCancel;

    @NonNull
    public final AppCompatTextView dialogProtocolTxt;

    public LoginWarnDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView dialogBtnComfirm, @NonNull AppCompatTextView dialogBtnCancel, @NonNull AppCompatTextView dialogProtocolTxt) {
        this.rootView = rootView;
        this.dialogBtnComfirm = dialogBtnComfirm;
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogProtocolTxt = dialogProtocolTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginWarnDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root stays detached for the caller to place.
        View root = inflater.inflate(com.alvolor.android.menu.R.layout.dialog_login_warn_layout, null, false);
        // The root must be a FrameLayout or the cast throws ClassCastException, and each id must
        // exist in the layout, since findViewById gives null otherwise.
        return new LoginWarnDialogBinding((FrameLayout) root, root.findViewById(com.alvolor.android.menu.R.id.agree),
                root.findViewById(com.alvolor.android.menu.R.id.cancel), root.findViewById(com.alvolor.android.menu.R.id.tvLoginDialogInfo));
    }
}
