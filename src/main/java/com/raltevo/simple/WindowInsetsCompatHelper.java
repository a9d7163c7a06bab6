/*
 * Static wrapper for WindowInsets.Builder.setInsets, a platform call available from API level 30.
 */
package com.raltevo.simple;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsCompatHelper {

    public static void setInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }
}
