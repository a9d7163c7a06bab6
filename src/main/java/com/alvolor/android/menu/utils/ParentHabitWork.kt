/*
 * WorkManager worker that posts a MultiTaskRunnable, built with this worker and 1, to the main
 * thread and reports success without waiting for it to run.
 */
package com.alvolor.android.menu.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raltevo.simple.MultiTaskRunnable

class ParentHabitWork(ctx : Context, params: WorkerParameters) : Worker(ctx, params) {


    override fun doWork(): Result {
        Handler(Looper.getMainLooper()).post(
            MultiTaskRunnable(this, 1)
        )

        return Result.success()
    }
}
