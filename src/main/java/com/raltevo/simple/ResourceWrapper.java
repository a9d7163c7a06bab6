package com.raltevo.simple;

import androidx.annotation.NonNull;

/**
 * getResourceClass supplies Z at runtime, where erasure hides it.
 */
public interface ResourceWrapper<Z> {
    /** Returns the {@link Class} of the wrapped resource. */
    @NonNull
    Class<Z> getResourceClass();

    /** Returns the wrapped resource. */
    @NonNull
    Z get();

    /** Returns the size of the wrapped resource. */
    int getSize();

    /** Cleans up and recycles internal resources. */
    void recycle();
}
