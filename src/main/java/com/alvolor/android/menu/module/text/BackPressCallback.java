/*
 * Forwards back presses on the text translation screen to its view model as one action. The action
 * carries the current input text and whether the tools layout is showing. The callback is
 * registered enabled, so it takes every back press while it stays enabled. Nothing happens when
 * the fragment has no view model.
 */
package com.alvolor.android.menu.module.text;

import android.text.Editable;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.ResultPanelBinding;

public final class BackPressCallback extends OnBackPressedCallback {

    public final HomeTextTranslationFragment fragment;

    public BackPressCallback(HomeTextTranslationFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        TextTranslationViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            ResultPanelBinding binding = this.fragment.binding;
            AppCompatEditText inputEditText;
            Editable text;
            String currentContent;
            // A null at any step from binding to edit text to Editable falls back to an empty
            // string, so the action never carries null text.
            if (binding == null || (inputEditText = binding.inputEditText) == null || (text = inputEditText.getText()) == null
                    || (currentContent = text.toString()) == null) {
                currentContent = "";
            }
            HomeTextTranslationFragment homeFragment = this.fragment;
            // The result counts as shown only when the tools layout exists and is VISIBLE. GONE
            // and INVISIBLE both give false.
            boolean isShowResult = homeFragment.binding != null && homeFragment.binding.toolsLayout != null && homeFragment.binding.toolsLayout.getVisibility() == View.VISIBLE;
            viewModel.handleViewAction(new TextTranslationAction.OnBackPressedAction(currentContent, isShowResult));
        }
    }
}
