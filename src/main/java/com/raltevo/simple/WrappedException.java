/*
 * Unchecked exception that carries a message and the cause it wraps.
 */
package com.raltevo.simple;

public final class WrappedException extends RuntimeException {
    public WrappedException(String str, Throwable cause) {
        super(str, cause);
    }
}
