/*
 * Sets on a JobInfo.Builder the delay, in milliseconds, between a detected content change and the
 * scheduling of the job.
 */
package com.raltevo.simple;

import android.app.job.JobInfo;

/*
 * JobInfoBuilderCompat : JobInfo.Builder 的包装，设置内容更新的触发延迟。
 */
public final class JobInfoBuilderCompat {
    public static void setContentUpdateDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentUpdateDelay(j);
    }
}
