/*
 * Creates one shared instance on first demand; ensureInstance is synchronized, so two racing
 * callers don't both create one.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class SingletonHolder2 {

    @Nullable
    public static SingletonHolder2 instance;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new SingletonHolder2();
        }
    }
}
