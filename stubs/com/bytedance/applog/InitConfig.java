package com.bytedance.applog;

/**
 * Stand-in for the AppLog analytics SDK's settings (the SDK is not served by any registry): the
 * app key and channel, and which device details the SDK may collect, kept for the log line.
 */
public final class InitConfig {
    final String appKey;
    final String channel;
    private final StringBuilder settings = new StringBuilder();

    public InitConfig(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }

    private void set(String name, Object value) {
        settings.append(' ').append(name).append('=').append(value);
    }

    public void setUriConfig(int region) {
        set("uri", region);
    }

    public void setImeiEnable(boolean enabled) {
        set("imei", enabled);
    }

    public void setMacEnable(boolean enabled) {
        set("mac", enabled);
    }

    public void setIccIdEnabled(boolean enabled) {
        set("iccid", enabled);
    }

    public void setSerialNumberEnable(boolean enabled) {
        set("serial", enabled);
    }

    public void setGaidEnabled(boolean enabled) {
        set("gaid", enabled);
    }

    public void setOperatorInfoEnabled(boolean enabled) {
        set("operator", enabled);
    }

    public void setAutoTrackEnabled(boolean enabled) {
        set("autoTrack", enabled);
    }

    public void enableDeferredALink() {
        set("deferredALink", true);
    }

    public void setLogEnable(boolean enabled) {
        set("log", enabled);
    }

    public void setEnablePlay(boolean enabled) {
        set("play", enabled);
    }

    @Override
    public String toString() {
        return "appKey=" + appKey + " channel=" + channel + settings;
    }
}
