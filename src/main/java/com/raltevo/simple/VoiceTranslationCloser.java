/*
 * Handles the two outcomes of a permission dialog shown over a voice translation screen. In both
 * cases, it dismisses the dialog fragment if that fragment is a PermissionDecDialog, then finishes
 * the voice fragment's host activity. onFinishAndDismiss also calls AppContext.start with the
 * voice fragment's context before finishing.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;


public final class VoiceTranslationCloser implements PermissionDialog.Listener {
    public final Fragment fragment;
    public final Fragment voiceFragment;

    public VoiceTranslationCloser(Fragment fragment, Fragment voiceFragment) {
        this.fragment = fragment;
        this.voiceFragment = voiceFragment;
    }

    @Override
    public final void onFinishAndDismiss() {
        Fragment fragment = this.fragment;
        // The dialog is dismissed only when the fragment is that dialog type; any other fragment
        // is left as it is.
        if (fragment instanceof PermissionDecDialog) {
            ((PermissionDecDialog) fragment).dismiss();
        }
        Fragment voiceTranslationFragment = this.voiceFragment;
        // getContext and getActivity return null once the fragment is detached, so each of these
        // steps is skipped in that case.
        Context context = voiceTranslationFragment.getContext();
        if (context != null) {
            AppContext.start(context);
        }
        Activity activity = voiceTranslationFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void dismissFragment() {
        Fragment fragment = this.fragment;
        if (fragment instanceof PermissionDecDialog) {
            ((PermissionDecDialog) fragment).dismiss();
        }
        // Unlike onFinishAndDismiss, this path only finishes the activity and never calls
        // AppContext.start.
        Activity activity = this.voiceFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
