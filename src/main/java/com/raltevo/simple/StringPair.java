/*
 * Immutable holder of two strings, first and second, restricted to use inside its library.
 */
package com.raltevo.simple;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String middle, String second) {
        this.first = first;
        this.second = second;
    }
}
