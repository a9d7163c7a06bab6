/*
 * Process-wide atomic boolean flag that starts as false.
 */
package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlag {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
