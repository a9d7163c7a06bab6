package com.raltevo.simple

import android.os.Looper
import com.alvolor.android.menu.StartDriver
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.StandInServer
import java.time.Duration

/** The AppLog loader, started by the splash once the privacy terms are agreed. */
@RunWith(RobolectricTestRunner::class)
class TaskManagerTest {

    @Before
    fun setUp() {
        StandInServer.start()
        StartDriver.freshStores()
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        ShadowLog.clear()
    }

    /** Whether the analytics got the event that AppLog was started. */
    private fun appLogStarted() = ShadowLog.getLogsForTag("MobclickAgent").any { it.msg == "event applog_init" }

    @Test
    fun aKeptConfigStartsAppLogAndThenBDConvert() {
        // An earlier start's answer from the server: AppLog on, with its key.
        assertTrue(TaskManager.instance.handleConfig(JSONObject("""{"code":1,"jappkey":"key-1"}""")))
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLog.clear()

        // The stand-in server has no AppLog config, so only the kept one can start AppLog.
        StartDriver.launch()
        StartDriver.waitFor { appLogStarted() && ShadowLog.getLogsForTag("BDConvert").isNotEmpty() }
    }

    @Test
    fun withoutAConfigTheFetchIsCountedAndTriedAgain() {
        StartDriver.launch()
        val looper = shadowOf(Looper.getMainLooper())
        fun fetches() = ReportPreferences.getEventCount("AppLogLoader")
        StartDriver.waitFor { looper.idleFor(Duration.ofSeconds(1)); fetches() >= 1 }
        // The stand-in server has no AppLog config to give, so another try follows.
        val first = fetches()
        StartDriver.waitFor { looper.idleFor(Duration.ofSeconds(1)); fetches() > first }
        assertFalse(appLogStarted())
    }
}
