/*
 * Declares the collect and history result page's views: two texts, the play, copy and collect
 * buttons, and two Lottie animations. A subclass fills these final fields through the protected
 * constructor, and ViewDataBinding adds the binding machinery.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Fields of the collect/history result layout (activity_collect_and_history_result), built by LottieOverlayBinding.
 */
public abstract class CollectAndHistoryResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView collectButton;

    @NonNull
    public final AppCompatImageView copyDstButton;

    @NonNull
    public final AppCompatImageView playButton;

    /**
     * lottieCollect and lottieHistory are two separate animation views, each set from its own
     * argument.
     */
    @NonNull
    public final LottieAnimationView lottieCollect;

    @NonNull
    public final LottieAnimationView lottieHistory;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView srcText;

    @NonNull
    public final AppCompatTextView dstText;

    /**
     * Four arguments are AppCompatImageView, two are LottieAnimationView and two are
     * AppCompatTextView, so the order must follow the fields, because a swap still compiles and
     * binds the wrong view.
     */
    protected CollectAndHistoryResultBinding(Object _bindingComponent, View _root, AppCompatImageView backButton, AppCompatImageView collectButton, AppCompatImageView copyDstButton, AppCompatImageView playButton, LottieAnimationView lottieCollect, LottieAnimationView lottieHistory, ConstraintLayout rootLayout, AppCompatTextView srcText, AppCompatTextView dstText) {
        // The 0 means the binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.collectButton = collectButton;
        this.copyDstButton = copyDstButton;
        this.playButton = playButton;
        this.lottieCollect = lottieCollect;
        this.lottieHistory = lottieHistory;
        this.rootLayout = rootLayout;
        this.srcText = srcText;
        this.dstText = dstText;
    }
}
