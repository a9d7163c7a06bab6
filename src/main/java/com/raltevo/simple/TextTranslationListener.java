/*
 * Maps the three TTS outcomes onto the text translation fragment. Cancel shows a failure toast and
 * stops both animations. Prepare replaces the loading animation with the done animation. Success
 * stops the done animation before any playback.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.alvolor.android.menu.R;
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment;

/**
 * TTS callback that drives the fragment's animations and, on success, passes the audio file to
 * the player.
 */
public final class TextTranslationListener extends TtsAudioLoader.TtsCallback {

    public final HomeTextTranslationFragment fragment;

    public TextTranslationListener(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        NonEmptyToastUtil.show(R.string.ts_play_failed);
        final HomeTextTranslationFragment ht = this.fragment;
        ht.toggleDoneAnimation(false);
        ht.resetLoadingAnimation();
    }

    @Override
    public final void onPrepare() {
        final HomeTextTranslationFragment ht = this.fragment;
        HomeTextTranslationFragment.Companion.toggleLoadingAnimation(ht, false);
        ht.toggleDoneAnimation(true);
    }

    @Override
    public final void onSuccess(String tag, String audioPath) {
        final HomeTextTranslationFragment ht = this.fragment;
        ht.toggleDoneAnimation(false);
        // Playback starts only while the fragment is resumed and attached to a context. Otherwise
        // the audio path is dropped, though the done animation has already been turned off.
        if (ht.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        Context context = ht.getContext();
        if (context == null) {
            return;
        }

        AudioPlayManager.Holder.INSTANCE.getInstance().play(context, audioPath, new TranslationActionCallback(ht, audioPath, context));
    }
    
}
