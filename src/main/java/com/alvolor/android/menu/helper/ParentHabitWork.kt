/*
 * A WorkManager worker that, when run, queues a task on the main looper that reads the battery's
 * charge level through BatteryManager and logs it; the worker's result does not wait for that
 * read.
 */
package com.alvolor.android.menu.helper

import android.content.Context
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.alvolor.android.menu.TranslateApplication
import com.alvolor.android.menu.util.Logger

class ParentHabitWork(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    override fun doWork(): Result {
        // The battery level is read on the main thread; the work reports success at once.
        Handler(Looper.getMainLooper()).post { logBatteryLevel() }
        return Result.success()
    }

    private fun logBatteryLevel() {
        val bm =
            TranslateApplication.getContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The capacity property is the remaining charge as a whole percent, so a value of 57 is
        // logged as "57".
        Logger.log(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString())
    }
}
