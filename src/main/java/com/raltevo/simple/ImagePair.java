/*
 * Holds two keyframe providers and two image sources as final fields, any of which may be null.
 * The constructor stores them unchanged and does no checks.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class ImagePair {
    @Nullable
    public final IntegerKeyframeProvider key1;
    @Nullable
    public final IntegerKeyframeProvider key2;
    @Nullable
    public final ImageSource value1;
    @Nullable
    public final ImageSource value2;

    public ImagePair(@Nullable IntegerKeyframeProvider key1, @Nullable IntegerKeyframeProvider key2, @Nullable ImageSource value1, @Nullable ImageSource value2) {
        this.key1 = key1;
        this.key2 = key2;
        this.value1 = value1;
        this.value2 = value2;
    }
}
