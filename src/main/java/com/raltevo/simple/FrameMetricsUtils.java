package com.raltevo.simple;

import android.view.FrameMetrics;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Static helpers: one reads metric 8, FrameMetrics.TOTAL_DURATION, in nanoseconds, and the other
 * wraps a spliterator as a sequential stream flagged ORDERED (16).
 */
public final class FrameMetricsUtils {
    public static long getTotalDurationNanos(FrameMetrics metrics) {
        return metrics.getMetric(8);
    }

    public static Stream streamOf(SequenceSupplier iterator) {
        return StreamSupport.stream(iterator, 16, false);
    }
}
