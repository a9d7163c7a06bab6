/*
 * Runs one of three actions chosen by type, casting target to the class that action needs; a
 * mismatched target throws ClassCastException. Type 0 opens simultaneous translation from
 * MainActivity, type 1 reports the battery level, and any other value reloads an
 * AbstractConfigLoader.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.TranslateApplication
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationActivity
import com.alvolor.android.menu.utils.ParentHabitWork

class MultiTaskRunnable(
    private val target: Any,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val mainActivity = target as MainActivity
                mainActivity.startActivity(Intent(mainActivity, SimultaneousTranslationActivity::class.java))
                // After 500 ms, posts a DispatchRunnable built with the same activity and type 1.
                HandlerUtils.postDelayed(500L, DispatchRunnable(mainActivity, 1))
            }
            1 -> {
                val parentHabitWork = target as ParentHabitWork
                val batteryManager = TranslateApplication.getInstance().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                // Capacity is the charge percentage as an Int, sent as text such as "85".
                val battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
                val event = LinkedHashMap<String, String>()
                event["key"] = "translator_battery"
                event["percentage"] = battery
                TranslateReporter.sendEvent(event)
            }
            else -> {
                (target as AbstractConfigLoader).load(true)
            }
        }
    }
}
