/*
 * ResourceDecoder that takes the next frame from a FrameSource and wraps it with the held
 * ResourcePool through PooledResource.obtain.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class ModelDecoderAdapter implements ResourceDecoder {
    public final ResourcePool decoder;

    public ModelDecoderAdapter(ResourcePool pool) {
        this.decoder = pool;
    }

    @Override
    public final ResourceWrapper decode(@NonNull Object source, int width, int height, @NonNull DataSource options) throws IOException {
        // Width, height and options are ignored; a source that is not a FrameSource fails here
        // with ClassCastException.
        return PooledResource.obtain(((FrameSource) source).nextFrame(), this.decoder);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull DataSource options) throws IOException {
        // The cast is the only check: any FrameSource is accepted, and any other source throws
        // ClassCastException instead of returning false.
        FrameSource frameSource = (FrameSource) source;
        return true;
    }
}
