package com.youdao.audio.common;

/**
 * Stand-in for the Youdao audio SDK's silence mode (the SDK is not served by any registry): the one
 * mode the app picks, recording every frame without silence frames marked or dropped.
 */
public enum SilenceMode {
    SILENCE_MODE_WITHOUT_SILENCE_FRAME
}
