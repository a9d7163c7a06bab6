/*
 * Static wrappers around platform APIs: reading one frame metric, getting the system wait pointer
 * icon, and failing a future.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.FrameMetrics;
import android.view.PointerIcon;

import java.util.concurrent.CompletableFuture;

public final class PlatformCompat {
    public static long getFrameMetric(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(6);
    }

    public static PointerIcon getWaitCursor(Context context) {
        PointerIcon systemIcon;
        systemIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_WAIT);
        return systemIcon;
    }

    public static void failFuture(CompletableFuture completableFuture, Throwable th) {
        // completeExceptionally has no effect on a future that is already complete.
        completableFuture.completeExceptionally(th);
    }
}
