/*
 * Static one-line wrappers over platform calls: reading metric 4 from a FrameMetrics, unwrapping
 * an Optional to its value or null when empty, and taking entry 0 of a LocaleList.
 */
package com.raltevo.simple;

import android.os.LocaleList;
import android.view.FrameMetrics;

import java.util.Locale;
import java.util.Optional;

public final class CompatUtils {

    public static long getFrameDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(4);
    }

    public static Object orNull(Optional optional) {
        return optional.orElse(null);
    }

    public static Locale getFirstLocale(LocaleList list) {
        return list.get(0);
    }
}
