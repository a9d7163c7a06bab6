/*
 * Immutable pair of a loader and an optional Storage listener, implementing hz.a.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class LoaderListenerPair implements hz.a {
    @Nullable
    public final Storage listener;
    public final ka loader;

    public LoaderListenerPair(ka loader, @Nullable Storage storage) {
        this.loader = loader;
        this.listener = storage;
    }
}
