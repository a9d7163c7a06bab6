/*
 * Forwards each touch on a view to VoiceTranslationFragment.tryStartRecord with the masked action,
 * and returns its answer as whether the touch was consumed.
 */
package com.raltevo.simple;

import android.view.MotionEvent;
import android.view.View;

import com.alvolor.android.menu.module.voice.VoiceTranslationFragment;

/**
 * 语音翻译页面的触摸监听器
 */
public final class SourceRecorderTouchListener implements View.OnTouchListener {

    public final VoiceTranslationFragment fragment;

    public SourceRecorderTouchListener(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A null event becomes a null action instead of throwing, so tryStartRecord must accept
        // null.
        Integer action = event != null ? Integer.valueOf(event.getActionMasked()) : null;
        return fragment.tryStartRecord(action);
    }
}
