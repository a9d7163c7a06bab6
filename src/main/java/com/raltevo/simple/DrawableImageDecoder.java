/*
 * An image decoder that wraps a Drawable that is already loaded as a resource, without decoding
 * it. Width, height and data source are never read.
 */
package com.raltevo.simple;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class DrawableImageDecoder implements DataDecoder {
    @Override
    @Nullable
    public final ResourceWrapper decode(@NonNull Object source, int width, int height, @NonNull DataSource dataSource) throws IOException {
        Drawable drawable = (Drawable) source;
        // A null source gives a null result instead of a resource.
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull DataSource dataSource) throws IOException {
        Drawable drawable = (Drawable) source;
        // Claims every source. The cast only checks the type, and a source that is not a Drawable
        // throws ClassCastException.
        return true;
    }
}
