package com.bytedance.ads.convert.config;

/**
 * Stand-in for the ad-conversion SDK's settings (the SDK is not served by any registry).
 */
public final class BDConvertConfig {
    /** Gives the Android id the app wants reported in place of the system's. */
    public interface CustomAndroidIdCallback {
        String getAndroidId();
    }

    private boolean autoSendLaunchEvent;
    private boolean enableLog;
    private boolean playSessionEnable;
    private boolean enableOAID;
    private CustomAndroidIdCallback androidIdCallback;

    public void setAutoSendLaunchEvent(boolean enabled) {
        autoSendLaunchEvent = enabled;
    }

    public void setEnableLog(boolean enabled) {
        enableLog = enabled;
    }

    public void setPlaySessionEnable(boolean enabled) {
        playSessionEnable = enabled;
    }

    public void setEnableOAID(boolean enabled) {
        enableOAID = enabled;
    }

    public void setCustomAndroidIDCallback(CustomAndroidIdCallback callback) {
        androidIdCallback = callback;
    }

    public CustomAndroidIdCallback getCustomAndroidIDCallback() {
        return androidIdCallback;
    }

    @Override
    public String toString() {
        return "launchEvent=" + autoSendLaunchEvent + " log=" + enableLog + " playSession=" + playSessionEnable
                + " oaid=" + enableOAID;
    }
}
