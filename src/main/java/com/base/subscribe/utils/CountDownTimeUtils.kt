package com.base.subscribe.utils

object CountDownTimeUtils {
    /**
     * Hours, minutes, seconds and hundredths of millis, two digits each: 3723450 gives
     * ["01", "02", "03", "45"].
     */
    fun getCountDownTime(millis: Long): List<String> {
        val time = millis.coerceAtLeast(0)
        return listOf(
            time / 3_600_000, time / 60_000 % 60, time / 1000 % 60, time % 1000 / 10
        ).map { it.toString().padStart(2, '0') }
    }
}
