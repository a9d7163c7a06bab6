package com.raltevo.simple;

import androidx.annotation.Nullable;

/**
 * A final class that declares its own equals and hashCode overrides.
 */
public final class SealedKey {
    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
