/*
 * On click, sends the "one_key_login" event to the phone-login helper's callback, doing nothing
 * when none is set.
 */
package com.raltevo.simple;

import android.view.View;

import com.jywell.phonelogin.PhoneLoginHelper;

public final class PhoneLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {
            helper.getPlCallback().onEvent("one_key_login");
        }
    }
}
