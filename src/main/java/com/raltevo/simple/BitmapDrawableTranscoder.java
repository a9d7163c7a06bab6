/*
 * Transcoder that turns a Bitmap resource into a BitmapDrawable resource by wrapping it in a
 * BitmapDrawableResource together with the held Resources.
 */
package com.raltevo.simple;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public final ResourceWrapper<BitmapDrawable> transcode(@NonNull ResourceWrapper<Bitmap> resource, @NonNull DataSource dataSource) {
        // Despite the NonNull annotation, a null input yields null, so callers must handle a null
        // result.
        if (resource == null) return null;
        return new BitmapDrawableResource(this.resources, resource);
    }
}
