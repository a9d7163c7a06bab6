/*
 * Sets an ImageDecoder's memory size policy to 0, the platform's low-RAM policy.
 */
package com.raltevo.simple;

import android.graphics.ImageDecoder;

public final class ImageDecoderCompat {

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
