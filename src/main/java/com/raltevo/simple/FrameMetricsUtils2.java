/*
 * Static helpers that read metric id 2 from a FrameMetrics and fail a CompletableFuture with a
 * NetworkException. A future that has already finished is left unchanged, and that outcome is
 * discarded.
 */
package com.raltevo.simple;

import android.view.FrameMetrics;

import java.util.concurrent.CompletableFuture;

/*
 * 帧率 FrameMetricsUtils2 : 帧度量指标获取工具类。
 * 从 FrameMetrics 中获取指定类型的帧耗时数据，并可以异常结束 CompletableFuture。
 * */
public final class FrameMetricsUtils2 {
    public static long getFrameMetricTwo(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(2);
    }

    public static void failFuture(CompletableFuture completableFuture, NetworkException networkException) {
        completableFuture.completeExceptionally(networkException);
    }
}
