/*
 * Encodes a drawable resource by extracting its bitmap and delegating to a bitmap encoder. The
 * encode strategy is also taken from that bitmap encoder.
 */
package com.raltevo.simple;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public final class DrawableToBitmapEncoder implements ResourceEncoder {

    public final ResourceEncoder<Bitmap> encoder;

    public final BitmapPool transformer;

    public DrawableToBitmapEncoder(BitmapPool bitmapPool, BitmapEncoder bitmapEncoder) {
        this.transformer = bitmapPool;
        this.encoder = bitmapEncoder;
    }

    @Override
    public final boolean encode(@NonNull Object obj, @NonNull File file, @NonNull DataSource dataSource) {
        // The resource must hold a BitmapDrawable; any other drawable type fails with
        // ClassCastException. Its bitmap is wrapped with the pool in a BitmapResource, the form
        // the bitmap encoder accepts.
        BitmapDrawable drawable = (BitmapDrawable) ((ResourceWrapper) obj).get();
        BitmapResource bitmapResource = new BitmapResource(drawable.getBitmap(), this.transformer);
        return this.encoder.encode(bitmapResource, file, dataSource);
    }

    @Override
    @NonNull
    public final EncodeStrategy getEncodeStrategy(@NonNull DataSource dataSource) {
        return this.encoder.getEncodeStrategy(dataSource);
    }
}
