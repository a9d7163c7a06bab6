/*
 * Resource wrapper around a byte array whose reported size is the array's length in bytes. It
 * holds the same array it was given and hands it out from get.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

public final class ByteArrayResource implements ResourceWrapper<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        DelayUtils.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public final Object get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    /**
     * Nothing is pooled or opened, so there is nothing to give back.
     */
    @Override
    public final void recycle() {
    }
}
