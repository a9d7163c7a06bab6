/*
 * Adapts an AndroidX Consumer to java.util.function.Consumer by casting each value to Location
 * before passing it on; a non-Location argument throws ClassCastException.
 */
package com.raltevo.simple;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumerAdapter implements Consumer {
    public final androidx.core.util.Consumer delegate;

    public LocationConsumerAdapter(androidx.core.util.Consumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object location) {
        this.delegate.accept((Location) location);
    }
}
