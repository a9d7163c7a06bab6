package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

/**
 * Stand-in for the ad-conversion SDK (not served by any registry): it logs how it was started,
 * with the Android id the app's callback gives, and sends nothing anywhere.
 */
public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public void init(Context context, BDConvertConfig config) {
        BDConvertConfig.CustomAndroidIdCallback callback = config.getCustomAndroidIDCallback();
        Log.i("BDConvert", "started for " + context.getPackageName() + ": " + config + " androidId="
                + (callback == null ? null : callback.getAndroidId()) + " (nothing is sent)");
    }
}
