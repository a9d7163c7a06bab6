/*
 * getBytes returns the cached array while the weak reference still holds it; otherwise it calls
 * the subclass's computeBytes and caches the new result.
 */
package com.raltevo.simple;

import java.lang.ref.WeakReference;

/** Keeps the computed bytes behind a weak reference and recomputes them once collected. */
public abstract class SoftCachedByteArray extends ByteArrayBase {
    /**
     * One shared reference to null, so the first getBytes on any instance always computes.
     */
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytesRef = EMPTY_REF;

    public SoftCachedByteArray(final byte[] base) {
        super(base);
    }

    @Override
    public final byte[] getBytes() {
        // Holding the instance lock stops two threads from computing and swapping the reference at
        // once.
        synchronized (this) {
            byte[] value = cachedBytesRef.get();
            if (value == null) {
                value = computeBytes();
                cachedBytesRef = new WeakReference<byte[]>(value);
            }
            return value;
        }
    }

    public abstract byte[] computeBytes();
}
