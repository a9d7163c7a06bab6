/*
 * Handles the back event of the loading dialog. It first dismisses the fragment's audioHelper
 * dialog if one is held, then sends the copy-result action to the view model. Each step is skipped
 * on its own when its target is null.
 */
package com.alvolor.android.menu.module.text;

import androidx.fragment.app.DialogFragment;

import com.raltevo.simple.LoadingDialogFragment;

public final class DialogBackCallback implements LoadingDialogFragment.OnBackListener {

    public final HomeTextTranslationFragment fragment;

    public DialogBackCallback(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBack() {
        HomeTextTranslationFragment homeFragment = this.fragment;
        DialogFragment audioHelper = homeFragment.audioHelper;
        if (audioHelper != null) {
            audioHelper.dismiss();
        }

        TextTranslationViewModel viewModel = homeFragment.viewModel;
        if (viewModel != null) {
            viewModel.handleViewAction(TextTranslationAction.CopyResultAction.INSTANCE);
        }
    }
}
