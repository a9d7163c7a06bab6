package com.youdao.ydasr.asrengine.model;

/**
 * Stand-in for the Youdao speech SDK's result codes (the SDK is not served by any registry).
 */
public enum AsrResultCode {
    SUCCESS(0);

    private final int code;

    AsrResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
