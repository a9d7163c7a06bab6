/*
 * Drives a translation fragment's loading animation from the events of a media download. onStart
 * turns the animation on through the fragment's companion, and both onComplete and onError reset
 * it. On error it also shows a failure toast and, when a file path was given, deletes that file
 * using the stored context.
 */
package com.raltevo.simple;

import android.content.Context;

import com.alvolor.android.menu.R;
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment;

import java.io.File;

public final class TranslationActionCallback implements MediaPlayerWrapper.DownloadCallback {
    public final HomeTextTranslationFragment fragment;
    public final String filePath;
    public final Context context;

    public TranslationActionCallback(HomeTextTranslationFragment fragment, String filePath, Context context) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public final void onComplete() {
        fragment.resetLoadingAnimation();
    }

    @Override
    public final void onStart() {
        HomeTextTranslationFragment.Companion.toggleLoadingAnimation(this.fragment, true);
    }

    // A file that cannot be played is removed from the cache, so the next tap fetches it again.
    @Override
    public final void onError() {
        NonEmptyToastUtil.show(R.string.ts_play_failed);
        fragment.resetLoadingAnimation();
        // A null path leaves nothing to delete, so only the toast and the reset happen.
        if (filePath != null) {
            File file = new File(filePath);
            FileShareUtils.deleteFile(this.context, file);
        }
    }

}
