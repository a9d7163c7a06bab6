package com.alvolor.android.menu.utils

import android.content.Context
import android.os.BatteryManager
import android.os.Looper
import androidx.work.WorkManager
import com.alvolor.android.menu.TranslateApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Background work: once the SDKs start, the scheduled worker reports the battery level to the server. */
@RunWith(RobolectricTestRunner::class)
class ParentHabitWorkTest {

    @Test
    fun startedAppReportsTheBatteryLevel() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        // A run left from an earlier start in this process would keep the next one a day away.
        WorkManager.getInstance(app).cancelUniqueWork("ParentHabitWork").result.get()
        StandInServer.reportedStatistics().clear()
        TranslateApplication.getInstance().initSdks()

        val deadline = System.currentTimeMillis() + 10_000
        fun battery() = StandInServer.reportedStatistics().firstOrNull { it["key"] == "translator_battery" }
        while (battery() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("57", battery()?.get("percentage"))
    }
}
