package com.alvolor.android.menu.bean;

/**
 * Envelope of the translate and language answers: message {code, messageInfo, serverTime} and
 * result. Only message code 200 counts as success.
 */
public class TranslatorWrapper<T> {
    public Message message;
    public T result;

    public boolean isSuccessful() {
        return message != null && message.getCode() == 200;
    }
}
