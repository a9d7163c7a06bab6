/*
 * Static helpers that read metric id 0 from a FrameMetrics and complete a CompletableFuture with a
 * value. Completing has no effect if the future is already done, and the boolean that reports this
 * is discarded.
 */
package com.raltevo.simple;

import android.view.FrameMetrics;

import java.util.concurrent.CompletableFuture;

/*
 * 帧率 FrameMetricsCompat : 系统 FrameMetrics API 工具类。
 * 封装 FrameMetrics.getMetric()、CompletableFuture.complete() 等操作。
 * */
public final class FrameMetricsCompat {
    public static long getFrameMetricZero(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(0);
    }

    public static void completeFuture(CompletableFuture completableFuture, Object obj) {
        completableFuture.complete(obj);
    }
}
