/*
 * Static helper that passes allocator value 1 to ImageDecoder.setAllocator.
 */
package com.raltevo.simple;

import android.graphics.ImageDecoder;

public final class ImageDecoderConfigurer {
    public static void setAllocatorSoftware(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
