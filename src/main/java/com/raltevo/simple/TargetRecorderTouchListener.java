/*
 * Sends each touch on the view to the fragment's tryStartRecord as the masked action. The
 * fragment's boolean result decides whether the event is consumed.
 */
package com.raltevo.simple;

import android.view.MotionEvent;
import android.view.View;

import com.alvolor.android.menu.module.voice.VoiceTranslationFragment;

public final class TargetRecorderTouchListener implements View.OnTouchListener {
    public final VoiceTranslationFragment fragment;

    public TargetRecorderTouchListener(VoiceTranslationFragment voiceTranslationFragment) {
        this.fragment = voiceTranslationFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A null event passes null instead of an action.
        return this.fragment.tryStartRecord(event != null ? Integer.valueOf(event.getActionMasked()) : null);
    }
}
