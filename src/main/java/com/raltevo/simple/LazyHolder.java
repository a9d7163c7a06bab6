/*
 * Subclass of ObjectPool3 constructed with 2, plus a shared Lazy whose factory runs at most once
 * under synchronization.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyHolder extends ObjectPool3 {
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyHolderFactory.INSTANCE);

    public LazyHolder() {
        super(2);
    }
}
