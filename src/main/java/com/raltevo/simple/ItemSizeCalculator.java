/*
 * Computes a divider's width and height in pixels within its parent Grid.
 */
package com.raltevo.simple;

import androidx.annotation.Px;

public interface ItemSizeCalculator {

    @Px
    int getWidth(Divider divider, Grid parent);

    @Px
    int getHeight(Divider divider, Grid parent);
}
