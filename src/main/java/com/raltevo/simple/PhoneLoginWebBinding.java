/*
 * Holds direct references to the web login page's root, toolbar, title, back arrow, progress bar
 * and content frame, so callers reach them without id lookups. getRoot returns the same root given
 * to the constructor, so one instance belongs to one inflated view tree.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the login web page (activity_pl_web_client).
 */
public final class PhoneLoginWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final FrameLayout webContent;

    /**
     * Stores each view as passed and checks none of them, so the caller must take all six from the
     * same inflated layout.
     */
    public PhoneLoginWebBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back, @NonNull ProgressBar progress, @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout webContent) {
        this.rootView = rootView;
        this.back = back;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
