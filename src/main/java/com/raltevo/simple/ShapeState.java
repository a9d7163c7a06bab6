/*
 * Mutable bag of shape drawing settings: alpha, colors, tint, offset, radius, stroke width, size,
 * visibility, an optional shadow style and a listener list. Every field is public and none is
 * synchronised.
 */
package com.raltevo.simple;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class ShapeState {
    public int alpha = 0;
    public ShadowStyle shadow;
    @ColorInt
    public int[] colors = null;
    public int offset = 0;
    public int radius = 0;
    public int strokeWidth = 0;
    @ColorInt
    public int tintColor = 0;
    public boolean visible;
    public int width = 0;
    public int height = 0;
    public final ArrayList listeners = new ArrayList();
}
