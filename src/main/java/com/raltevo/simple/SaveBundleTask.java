package com.raltevo.simple;

import android.os.Bundle;

import com.jywell.phonelogin.web.PhoneLoginWebClientActivity;

/**
 * Runnable that opens the phone-login web flow with the owner's context and the extras captured at
 * construction.
 */
public final class SaveBundleTask implements Runnable {
    public final BundleOwner owner;
    public final Bundle extras;

    public SaveBundleTask(BundleOwner owner, Bundle xt) {
        this.owner = owner;
        this.extras = xt;
    }

    @Override
    public final void run() {
        BundleOwner owner = this.owner;
        // Throws NullPointerException early when no owner was given.
        owner.getClass();
        int state = PhoneLoginWebClientActivity.state;
        DimensionUtils.startPhoneLoginWeb(owner.context, this.extras);
    }
}
