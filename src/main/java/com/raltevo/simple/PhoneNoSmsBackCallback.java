/*
 * Back-press handler for the no-SMS phone screen that asks the login callback to switch to SMS
 * login and then finishes the fragment's activity.
 */
package com.raltevo.simple;

import androidx.activity.OnBackPressedCallback;

import com.jywell.phonelogin.PhoneLoginHelper;
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag;

public final class PhoneNoSmsBackCallback extends OnBackPressedCallback {
    public final PlNoSmsFrag fragment;

    public PhoneNoSmsBackCallback(PlNoSmsFrag fragment) {
        // Passing true enables the callback as soon as it is created.
        super(true);
        this.fragment = fragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        LoginLogger.log("PhoneLoginHelper", "inputPhone - handleOnBackPressed");
        LoginCallback callback = PhoneLoginHelper.INSTANCE.getMPlCallback$phoneloginlib_release();
        // With no callback registered on PhoneLoginHelper the switch is skipped, but the activity
        // is still finished.
        if (callback != null) {
            callback.switchLoginType("sms_login");
        }
        this.fragment.requireActivity().finish();
    }
}
