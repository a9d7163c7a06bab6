package com.youdao.audio.recorder;

/**
 * Stand-in for the Youdao audio SDK's silence detector settings (the SDK is not served by any
 * registry): the app only records with detection switched off.
 */
public final class SilenceDetectorConfig {
    public static final SilenceDetectorConfig NO_SILENCE_CONFIG = new SilenceDetectorConfig();

    private SilenceDetectorConfig() {
    }
}
