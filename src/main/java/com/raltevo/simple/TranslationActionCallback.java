package com.raltevo.simple;

import android.content.Context;

import com.alvolor.android.menu.module.text.HomeTextTranslationFragment;

import java.io.File;

public final class TranslationActionCallback extends ActionDialogs.ActionListener {
    public final HomeTextTranslationFragment fragment;
    public final String filePath;
    public final Context context;

    public TranslationActionCallback(HomeTextTranslationFragment fragment, String filePath, Context context) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public final void onRefresh() {
        fragment.resetLottieOne();
    }

    @Override
    public final void showLoading() {
        HomeTextTranslationFragment.toggleLottieOne(this.fragment, true);
    }

    @Override
    public final void hideLoading() {
        HomeTextTranslationFragment.toggleLottieOne(this.fragment, false);
    }

    @Override
    public final void onShare() {
        ToastUtils2.showToast(2131755877);
        if (filePath != null) {
            File file = new File(filePath);
            FileShareUtils.shareFile(this.context, file);
        }
    }

}
