/*
 * Unchecked exception with a fixed message; callers can catch it as NoSuchElementException.
 */
package com.raltevo.simple;

import java.util.NoSuchElementException;

public final class ChannelClosedException extends NoSuchElementException {
    public ChannelClosedException() {
        super("Channel was closed");
    }
}
