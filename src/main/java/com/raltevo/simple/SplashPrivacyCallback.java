/*
 * Callback for the splash screen's privacy dialog. Agreeing stores the consent flag in shared
 * preferences and then starts the splash flow; disagreeing finishes the activity.
 */
package com.raltevo.simple;

import com.alvolor.android.menu.module.splash.SplashActivity;

public final class SplashPrivacyCallback implements ComplaintDialog.ComplaintDialogCallback {
    public final SplashActivity activity;

    public SplashPrivacyCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgree() {
        // The flag is written before the splash flow starts, so it is already set when that flow
        // runs.
        PrefsHolder.instance.getValue().putBoolean("flutter.agree_cn_privacy", true);
        activity.startSplashFlow();
    }

    @Override
    public final void onDisagree() {
        activity.finish();
    }
}
