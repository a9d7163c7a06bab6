/*
 * Starts recording on the target recorder when it is long-pressed and not already recording,
 * stopping playback first.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class TargetRecorderLongClickListener(private val fragment: VoiceTranslationFragment) :
    View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        if (fragment.recordState != fragment.STATE_RECORDING) {
            fragment.stopPlayback()
            fragment.binding?.targetRecorder?.apply {
                vibrator?.vibrate(100L)
                recording = true
                listener?.onRecordStart(this)
                setState(2)
            }
        }
        // Returns false, so the long press is not reported as consumed.
        return false
    }

}
