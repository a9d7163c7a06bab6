package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.widget.BubbleSeekBar

/**
 * The settings speech-speed bar: stores the chosen speed, which the player reads, and marks it for
 * the report sent when the screen pauses.
 */
class SeekProgressListener(private val fragment: SettingFragment) : BubbleSeekBar.OnProgressChangedListener {
    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
        if (!fromUser) return
        AudioControlSp.instance.getPreferences().edit().putFloat("key_play_speed", progressFloat).apply()
        fragment.adjustedSpeed = progressFloat
        fragment.shouldReport = true
    }
}
