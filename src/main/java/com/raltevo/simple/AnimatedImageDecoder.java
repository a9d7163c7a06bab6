/*
 * Decodes animated WebP, and animated AVIF on API 31 and above, into AnimatedImageDrawable
 * resources using the platform ImageDecoder. The outer object holds only the header parsers and an
 * array pool, and two nested decoders share it: one takes InputStream data, the other ByteBuffer
 * data. Each decoder checks the image type in handles, then calls the static decode. That method
 * wraps the result in AnimatedDrawableResource, or fails if the result is not animated. The
 * resource reports an estimated byte size and stops its animation when it is recycled.
 */
package com.raltevo.simple;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(28)
public final class AnimatedImageDecoder {
    /**
     * Parsers and pool are read only by the nested handles checks; the static decode path does not
     * use them.
     */
    public final List<ImageHeaderParser> parsers;

    public final Storage arrayPool;

    public AnimatedImageDecoder(ArrayList parsers, Storage arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * The requested width i, height i2 and the options go to a HeaderDecodedListener, which
     * ImageDecoder calls once the header is read. A drawable that is not animated, such as the
     * BitmapDrawable produced for a still image, ends in an IOException, so callers get only
     * animated results.
     */
    public static AnimatedDrawableResource decode(@NonNull ImageDecoder.Source source, int i, int i2, @NonNull DataSource dataSource) throws IOException {
        ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener = new HeaderDecodedListener(i, i2, dataSource);
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, onHeaderDecodedListener);
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    /**
     * Wraps one animated drawable for the resource pipeline. get returns the same drawable on
     * every call, while getResourceClass reports the broader Drawable.class.
     */
    public static final class AnimatedDrawableResource implements ResourceWrapper {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        @NonNull
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        @NonNull
        public final Object get() {
            return this.drawable;
        }

        /**
         * Estimates memory as bytes-per-pixel × width × height × 2, using the drawable's intrinsic
         * size rather than the requested size. The config is fixed to ARGB_8888, so the switch
         * yields 4. For example, a 100 by 50 drawable gives 4 × 100 × 50 × 2 = 40000.
         */
        @Override
        public final int getSize() {
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            int intrinsicWidth = animatedImageDrawable.getIntrinsicWidth();
            int intrinsicHeight = animatedImageDrawable.getIntrinsicHeight();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            char[] chars = ImageUtil.chars;
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            // Bytes per pixel for the config
            int i = 1;
            // ALPHA_8 keeps 1, RGB_565 and ARGB_4444 use 2, RGBA_F16 uses 8, and any other config
            // uses 4.
            switch (config) {
                case ALPHA_8:
                    break;
                case RGB_565:
                case ARGB_4444:
                    i = 2;
                    break;
                case RGBA_F16:
                    i = 8;
                    break;
                default:
                    i = 4;
                    break;
            }
            return i * intrinsicWidth * intrinsicHeight * 2;
        }

        /**
         * Stops playback and removes registered animation callbacks, so the drawable no longer
         * drives frame updates after release. The drawable reference itself is kept.
         */
        @Override
        public final void recycle() {
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            animatedImageDrawable.stop();
            animatedImageDrawable.clearAnimationCallbacks();
        }
    }

    public static final class AnimatedStreamDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public AnimatedStreamDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public final boolean handles(@NonNull Object obj, @NonNull DataSource dataSource) throws IOException {
            InputStream inputStream = (InputStream) obj;
            AnimatedImageDecoder animatedImageDecoder = this.decoder;
            // The image type is computed from the stream together with the shared array pool and
            // parser list.
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.a.b(animatedImageDecoder.arrayPool, inputStream, animatedImageDecoder.parsers);
            // Accepts animated WebP on any level; animated AVIF is accepted only when SDK_INT is
            // at least 31. Every other type, including still images, is declined.
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }

        @Override
        public final ResourceWrapper decode(@NonNull Object obj, int i, int i2, @NonNull DataSource dataSource) throws IOException {
            InputStream inputStream = (InputStream) obj;
            AnimatedImageDecoder animatedImageDecoder = this.decoder;
            animatedImageDecoder.getClass();
            // The stream is turned into a ByteBuffer by ByteBufferUtil, and that buffer becomes
            // the ImageDecoder source.
            return AnimatedImageDecoder.decode(ImageDecoder.createSource(ByteBufferUtil.toByteBuffer(inputStream)), i, i2, dataSource);
        }
    }

    public static final class AnimatedByteBufferDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public AnimatedByteBufferDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.decoder = animatedImageDecoder;
        }

        @Override
        public final boolean handles(@NonNull Object obj, @NonNull DataSource dataSource) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            // Type detection here needs only the parser list and the buffer, not the array pool.
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.a.c(this.decoder.parsers, byteBuffer);
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }

        @Override
        public final ResourceWrapper decode(@NonNull Object obj, int i, int i2, @NonNull DataSource dataSource) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            AnimatedImageDecoder animatedImageDecoder = this.decoder;
            animatedImageDecoder.getClass();
            // The incoming buffer is given to ImageDecoder.createSource as is; this method makes
            // no copy.
            return AnimatedImageDecoder.decode(ImageDecoder.createSource(byteBuffer), i, i2, dataSource);
        }
    }
}
