/*
 * Counts down the settings offer card in 10 ms ticks, writes four formatted time parts into its
 * text fields, and hides the card when time runs out.
 */
package com.raltevo.simple

import android.os.CountDownTimer
import com.base.subscribe.utils.CountDownTimeUtils
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * 作用：`object : CountDownTimer(_detainRemainTime, 10L) { override fun onTick(...) ...; override fun onFinish() {...} }`
 */
class DetainCountDownTimer(
    private val fragment: SettingFragment,
    millis: Long
) : CountDownTimer(millis, 10L) {

    override fun onTick(millisUntilFinished: Long) {
        val list = CountDownTimeUtils.getCountDownTime(millisUntilFinished)
        // The pause flag only skips the display update, so the timer keeps running and still
        // finishes.
        if (!fragment.isTickPaused) {
            // Items 0 to 3 fill the primary, tertiary, quaternary and then secondary fields, so
            // the list needs at least four entries.
            fragment.binding?.let { b ->
                b.primaryFont.text = list[0]
                b.tertiaryFont.text = list[1]
                b.quaternaryFont.text = list[2]
                b.secondaryFont.text = list[3]
            }
        }
    }

    override fun onFinish() {
        fragment.setCardVisible(false)
    }
}
