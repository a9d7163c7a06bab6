/*
 * Reads the id through the shared AppContext.context, so that field must be set before the SDK
 * asks for it.
 */
package com.raltevo.simple;

import android.provider.Settings;

import com.bytedance.ads.convert.config.BDConvertConfig;

/**
 * Gives BDConvert the system's Android id.
 */
public final class AndroidIdCallback implements BDConvertConfig.CustomAndroidIdCallback {
    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(AppContext.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
