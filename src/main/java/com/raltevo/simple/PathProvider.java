/*
 * Animation content that can supply a graphics Path.
 */
package com.raltevo.simple;

import android.graphics.Path;

public interface PathProvider extends AnimationContent {
    Path getPath();
}
