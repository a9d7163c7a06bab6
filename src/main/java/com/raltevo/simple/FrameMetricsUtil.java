/*
 * Returns FrameMetrics metric id 5 unchanged, without conversion or checks.
 */
package com.raltevo.simple;

import android.view.FrameMetrics;

public final class FrameMetricsUtil {
    public static long getDurationNanos(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(5);
    }
}
