package com.raltevo.simple;

import androidx.annotation.Nullable;

/**
 * Final class with no fields that overrides hashCode and equals.
 */
public final class ValueHolder {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }
}
