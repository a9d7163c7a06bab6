/*
 * Holds a nullable static SharedInstanceHolder field, which stays null until something assigns it.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class SharedInstanceHolder {
    @Nullable
    public static SharedInstanceHolder instance;
}
