package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/*
 * 页面状态 PageStateBinding : 持有返回按钮、进度条、内容容器和文本视图引用的 DataBinding。
 * */
public abstract class PageStateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order: the three text views map to status, title and
     * subtitle, and view2 becomes divider.
     */
    public PageStateBinding(Object obj, View view, AppCompatImageView appCompatImageView, ProgressBar progressBar, FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view2) {
        // Zero local fields, so no observables are tracked.
        super(obj, view, 0);
        this.backButton = appCompatImageView;
        this.loadingProgress = progressBar;
        this.contentFrame = frameLayout;
        this.statusText = appCompatTextView;
        this.titleText = appCompatTextView2;
        this.subtitleText = appCompatTextView3;
        this.divider = view2;
    }
}
