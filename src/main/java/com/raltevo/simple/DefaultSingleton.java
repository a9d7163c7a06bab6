/*
 * Single shared DimensionUtils subclass instance, created when the class loads.
 */
package com.raltevo.simple;

public final class DefaultSingleton extends DimensionUtils{

    public static final DefaultSingleton INSTANCE;

    static {
        DefaultSingleton album = new DefaultSingleton();
        INSTANCE = album;
    }

}
