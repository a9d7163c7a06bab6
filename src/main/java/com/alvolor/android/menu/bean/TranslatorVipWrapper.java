package com.alvolor.android.menu.bean;

/**
 * Envelope of the service answers (speech, documents, notices): ret, serverTime and result. Only
 * ret 200 counts as success.
 */
public class TranslatorVipWrapper<T> {
    public int ret;
    public long serverTime;
    public T result;

    public boolean isSuccessful() {
        return ret == 200;
    }
}
