/*
 * On confirmation, stops the fragment's playback at once. It then launches a VoiceStopJob by
 * passing the fragment's lifecycleScope to CoroutineLauncher.launch.
 */
package com.raltevo.simple;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alvolor.android.menu.module.voice.VoiceTranslationFragment;

public final class VoiceCallback implements ConfirmDialog.ConfirmListener {
    public final VoiceTranslationFragment fragment;

    public VoiceCallback(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        VoiceTranslationFragment f = this.fragment;
        f.stopPlayback();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(f), null, 0, new VoiceStopJob(f, null), 3);
    }
}
