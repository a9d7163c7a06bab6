package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/*
 * DocumentBinding : 持有 container/speakButton/copyButton/sourceText/targetText 等视图引用的 DataBinding。
 * */
public abstract class DocumentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView actionButton;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView copyButton;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatTextView phoneticText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView romanizationText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final AppCompatTextView sourceText;
    @NonNull
    public final AppCompatImageView speakButton;
    @NonNull
    public final AppCompatTextView targetText;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameter order differs from field order: the first image view is icon, the next four are
     * action, copy, speak and clear; the four text views after recyclerView become source, target,
     * phonetic and romanization text, and view2 becomes divider.
     */
    public DocumentBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, ProgressBar progressBar, View view2) {
        // Zero local fields, so no observable fields are tracked for rebinding.
        super(obj, view, 0);
        this.icon = appCompatImageView;
        this.title = appCompatTextView;
        this.container = constraintLayout;
        this.actionButton = appCompatImageView2;
        this.copyButton = appCompatImageView3;
        this.speakButton = appCompatImageView4;
        this.clearButton = appCompatImageView5;
        this.resultLayout = linearLayout;
        this.loadingAnimation = lottieAnimationView;
        this.recyclerView = recyclerView;
        this.sourceText = appCompatTextView2;
        this.targetText = appCompatTextView3;
        this.phoneticText = appCompatTextView4;
        this.romanizationText = appCompatTextView5;
        this.progressBar = progressBar;
        this.divider = view2;
    }
}
