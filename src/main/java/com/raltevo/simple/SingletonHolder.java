package com.raltevo.simple;

/**
 * Memberless class with one eagerly created shared instance.
 */
public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
