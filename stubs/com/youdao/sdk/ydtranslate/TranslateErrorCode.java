package com.youdao.sdk.ydtranslate;

/**
 * Stand-in for the Youdao translate SDK's error codes (the SDK is not served by any registry): the
 * one failure the stand-in OCR can meet, an image it cannot read.
 */
public enum TranslateErrorCode {
    INVALID_IMAGE
}
