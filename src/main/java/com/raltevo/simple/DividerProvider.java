/*
 * Returns a divider's size in pixels for a given Grid, Divider and Drawable.
 */
package com.raltevo.simple;

import android.graphics.drawable.Drawable;

import androidx.annotation.Px;

public interface DividerProvider { @Px int resolveSize(Grid grid, Divider divider, Drawable drawable); }
