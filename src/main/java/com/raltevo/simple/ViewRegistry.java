/*
 * Closeable with one static HashMap that all users share; close performs no action.
 */
package com.raltevo.simple;

import java.io.Closeable;
import java.util.HashMap;

public final class ViewRegistry implements Closeable {
    public static final HashMap registry = new HashMap<>();

    @Override
    public void close() {
    }
}
