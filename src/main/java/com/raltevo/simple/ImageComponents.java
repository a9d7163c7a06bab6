/*
 * Mutable grouping of engine, cache and decoder references, all starting null.
 */
package com.raltevo.simple;

public final class ImageComponents {
    public ImageEngine engine;
    public NullableFloatHolder cache;
    public SourceHolder decoder;
}
