/*
 * Two option constants with defaults, keyed by their strings: the decode format, which defaults to
 * ARGB_8888, and the disable-animation flag, which defaults to false.
 */
package com.raltevo.simple;

public final class GifOptions {
    public static final Option<DecodeFormat> GIF_DECODE_FORMAT = Option.of(DecodeFormat.PREFER_ARGB_8888, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option<Boolean> GIF_DISABLE_ANIMATION = Option.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
