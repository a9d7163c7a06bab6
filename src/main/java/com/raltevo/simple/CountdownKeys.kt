/*
 * Works out the countdown state for the current SKU from two longs in SkuPrefsHolder preferences:
 * a start timestamp and a duration. Their keys are built from a prefix plus the SKU id or tag. A
 * countdown is active while start plus duration is later than the current time in milliseconds.
 * The remaining time is that gap, clamped at zero. VIP checks are delegated to UserRepository.
 */
package com.raltevo.simple

import android.text.TextUtils
import kotlin.math.max

object CountdownKeys {

    init {
        arrayListOf("00", "00", "00", "00")
    }

    /**
     * An empty id makes isCountdownActive false, so the remaining time falls back to
     * CurrentSkuTag.
     */
    var CurrentSkuId: String = ""

    private val KEY_COUNTDOWN_TIME: String = "MyCountdownTime_"

    private val KEY_START_TIME: String = "MyStartTime_"

    /**
     * This is the fallback key suffix used when no countdown is active for CurrentSkuId. While it
     * is empty, the remaining time is 0.
     */
    val CurrentSkuTag = ""

    val RemainingCountdownTime: Long
        get() {
            return if (isCountdownActive) {
                val spKey: String = KEY_START_TIME + CurrentSkuId
                // Missing keys read as -1.
                val startTime = SkuPrefsHolder.prefs.getPreferences().getLong(spKey, -1L)
                val spCounDownKey: String =
                    KEY_COUNTDOWN_TIME + CurrentSkuId
                val requestTime =
                    SkuPrefsHolder.prefs.getPreferences().getLong(spCounDownKey, -1L)
                val curTime = System.currentTimeMillis()
                // For example, a start of 1_000_000, a duration of 60_000 and a current time of
                // 1_030_000 give 30_000. Any time past the end gives 0.
                val max = max(startTime + requestTime - curTime, 0L)
                max
            } else {
                if (CurrentSkuTag.isNotEmpty()) {
                    val spKey: String = KEY_START_TIME + CurrentSkuTag
                    val startTime = SkuPrefsHolder.prefs.getPreferences().getLong(spKey, -1L)
                    val spCounDownKey: String = KEY_COUNTDOWN_TIME + CurrentSkuTag
                    val requestTime =
                        SkuPrefsHolder.prefs.getPreferences().getLong(spCounDownKey, -1L)
                    val curTime = System.currentTimeMillis()
                    max(startTime + requestTime - curTime, 0L)
                } else {
                    0L
                }
            }
        }

    val isCountdownActive: Boolean
        get() {
            return if (TextUtils.isEmpty(CurrentSkuId)) {
                false
            } else {
                val spKey: String = KEY_START_TIME + CurrentSkuId
                val startTime = SkuPrefsHolder.prefs.getPreferences().getLong(spKey, -1L)
                val spCounDownKey: String =
                    KEY_COUNTDOWN_TIME + CurrentSkuId
                val requestTime =
                    SkuPrefsHolder.prefs.getPreferences().getLong(spCounDownKey, -1L)
                // With both keys missing, the sum is -2, which never exceeds the clock, so the
                // countdown is inactive.
                startTime + requestTime > System.currentTimeMillis()
            }
        }

    val isNotVip: Boolean
        get() {
            return !isVip
        }

    val isVip: Boolean
        get() {
            return UserRepository.isVip()
        }

}
