/*
 * Marks a job as important while the app is in the foreground.
 */
package com.raltevo.simple;

import android.app.job.JobInfo;

public final class JobImportanceHelper {
    public static void markImportant(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
