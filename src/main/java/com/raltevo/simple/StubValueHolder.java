/*
 * Final class that overrides equals and hashCode and has no fields of its own.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class StubValueHolder {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
