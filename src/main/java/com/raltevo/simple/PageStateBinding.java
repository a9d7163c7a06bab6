/*
 * Abstract data-binding base that exposes seven views of a page layout as public final fields: a
 * back button, a loading progress bar, a content frame, the status, title and subtitle texts, and
 * a divider. The constructor sets each field once. Subclasses pass the inflated views in, and the
 * zero given to ViewDataBinding means no observable fields are tracked.
 */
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

    /** Parameter order differs from field order. */
    public PageStateBinding(Object obj, View view, AppCompatImageView backButton, ProgressBar loadingProgress, FrameLayout contentFrame, AppCompatTextView statusText, AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
        super(obj, view, 0);
        // Assignments go by name, so swapping two AppCompatTextView arguments at the call site
        // still compiles but binds the wrong views.
        this.backButton = backButton;
        this.loadingProgress = loadingProgress;
        this.contentFrame = contentFrame;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
