/*
 * A decoder that works in one of two modes, chosen by its constructor. Mode 0 hands both the check
 * and the decoding to another decoder, and wraps each non-null result together with the given
 * Resources. Mode 1 accepts only android.resource URIs. It decodes them through a
 * UriDrawableDecoder and converts the resulting Drawable to the requested size using a bitmap
 * pool.
 */
package com.raltevo.simple;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public final class ResourceLoader implements DataDecoder {
    public final int mode;
    public final DataDecoder loader;
    /**
     * Holds Resources in mode 0 and a BitmapPool in mode 1. Each branch casts it to match its
     * mode.
     */
    public final Object resourceOrContext;

    public ResourceLoader(Resources resources, DataDecoder decoder) {
        this.mode = 0;
        this.resourceOrContext = resources;
        this.loader = decoder;
    }

    public ResourceLoader(UriDrawableDecoder uriDecoder, BitmapPool bitmapPool) {
        this.mode = 1;
        this.loader = uriDecoder;
        this.resourceOrContext = bitmapPool;
    }

    @Override
    public final boolean handles(Object obj, DataSource dataSource) throws IOException {
        // Any mode other than 0 takes the URI path.
        switch (this.mode) {
            case 0:
                return this.loader.handles(obj, dataSource);
            default:
                // The object must be a Uri here. For example, a URI with the android.resource
                // scheme is handled, while one with the content scheme is not.
                return "android.resource".equals(((Uri) obj).getScheme());
        }
    }

    @Override
    public final ResourceWrapper decode(Object obj, int width, int height, DataSource dataSource) throws IOException {
        switch (this.mode) {
            case 0:
                ResourceWrapper wrapper = this.loader.decode(obj, width, height, dataSource);
                if (wrapper != null) {
                    return new ResourcesWrapper((Resources) this.resourceOrContext, wrapper);
                }
                return null;
            default:
                Uri uri = (Uri) obj;
                ResourceWrapper uriWrapper = ((UriDrawableDecoder) this.loader).decodeUri(uri, dataSource);
                if (uriWrapper != null) {
                    // The URI decoder's result must be a ValueResource that holds a Drawable. A
                    // null result passes through as null.
                    return DrawableResources.convert((BitmapPool) this.resourceOrContext, (Drawable) ((ValueResource) uriWrapper).get(), width, height);
                }
                return null;
        }
    }
}
