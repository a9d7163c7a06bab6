/*
 * Single-method callback interface that hands a CallbackResult to its implementer.
 */
package com.raltevo.simple;

public interface CallbackHolder<T> {
    void onResult(CallbackResult result);
}
