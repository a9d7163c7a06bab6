/*
 * Unchecked exception that passes a message and a cause on to RuntimeException.
 */
package com.raltevo.simple;

public final class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(String str, Throwable th) {
        super(str, th);
    }
}
