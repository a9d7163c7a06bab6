/*
 * A checked IOException that carries only an optional message.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class EncodingException extends IOException {

    public EncodingException(@Nullable String message) {
        super(message);
    }
}
