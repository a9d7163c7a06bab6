/*
 * Switches a window's status bar to the light appearance, so its icons draw dark.
 */
package com.raltevo.simple;

import android.view.WindowInsetsController;

public final class StatusBarHelper2 {

    public static void setLightStatusBars(WindowInsetsController controller) {
        // Passing the flag as both value and mask sets only that bit and leaves the other
        // appearance flags as they were.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }
}
