/*
 * On long press it starts recording only when the fragment is not already recording. It stops
 * playback, vibrates, marks the recorder view as recording, tells its listener and moves it to
 * state 2.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class SourceRecorderLongClickListener(
    private val fragment: VoiceTranslationFragment
) : View.OnLongClickListener {

    /**
     * 按住说话
     */
    override fun onLongClick(view: View): Boolean {
        //判断录音状态只有未录音才能开始录音
        if (this.fragment.recordState != this.fragment.STATE_RECORDING) {
            //停止播放
            this.fragment.stopPlayback()
            this.fragment.binding?.let { it ->
                //轻微震动
                it.sourceRecorder?.let { recordView ->
                    recordView.vibrator?.vibrate(100)
                    recordView.recording = true
                    recordView.listener?.onRecordStart(recordView)
                    recordView.setState(2)
                }
            }
        }
        // Returning false leaves the long press unconsumed.
        return false
    }
}
