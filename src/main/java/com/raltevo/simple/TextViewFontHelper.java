/*
 * Passes a font variation settings string straight to TextView.setFontVariationSettings.
 */
package com.raltevo.simple;

import android.widget.TextView;

public final class TextViewFontHelper {

  public static void applyFontVariation(TextView textView, String fontVariationSettings) {
    textView.setFontVariationSettings(fontVariationSettings);
  }
}
