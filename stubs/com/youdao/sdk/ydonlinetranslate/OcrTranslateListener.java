package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

/**
 * Stand-in for the Youdao OCR-translate SDK's listener (the SDK is not served by any registry).
 */
public interface OcrTranslateListener {
    void onResult(OCRTranslateResult result, String requestId, String error);

    void onError(TranslateErrorCode errorCode, String requestId);
}
