/*
 * Abstract data-binding base that exposes sixteen views of one layout as public final fields, from
 * the icon and title through the source, target, phonetic and romanization text views to the
 * progress bar and divider. A subclass passes the inflated views to the constructor, which stores
 * each one exactly once. No field is reassigned afterwards, so callers read the views directly
 * without any further lookup.
 */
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

    /** Parameter order differs from field order. */
    public DocumentBinding(Object obj, View view, AppCompatImageView icon, AppCompatTextView title, ConstraintLayout container, AppCompatImageView actionButton, AppCompatImageView copyButton, AppCompatImageView speakButton, AppCompatImageView clearButton, LinearLayout resultLayout, LottieAnimationView loadingAnimation, RecyclerView recyclerView, AppCompatTextView sourceText, AppCompatTextView targetText, AppCompatTextView phoneticText, AppCompatTextView romanizationText, ProgressBar progressBar, View divider) {
        // The third argument is the number of local observable fields given to ViewDataBinding;
        // zero means this binding watches no observable fields.
        super(obj, view, 0);
        // Each argument is stored under its own name, so swapping two arguments of the same view
        // type at the call site still compiles but binds the wrong view. This matters most for the
        // several AppCompatTextView arguments.
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.actionButton = actionButton;
        this.copyButton = copyButton;
        this.speakButton = speakButton;
        this.clearButton = clearButton;
        this.resultLayout = resultLayout;
        this.loadingAnimation = loadingAnimation;
        this.recyclerView = recyclerView;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.phoneticText = phoneticText;
        this.romanizationText = romanizationText;
        this.progressBar = progressBar;
        this.divider = divider;
    }
}
