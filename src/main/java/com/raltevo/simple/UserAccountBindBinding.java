/*
 * Abstract data binding base that keeps one view of its layout per final field. A concrete
 * subclass passes the views to the protected constructor, which sets each field once.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the account binding layout (activity_bind_account), built by SettingsItemBinding.
 */
public abstract class UserAccountBindBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final AppCompatTextView bindButton;

    @NonNull
    public final AppCompatTextView summaryView;

    @NonNull
    public final AppCompatTextView skipButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The binding component comes first here, unlike ViewBindingBase, where it comes last; the
     * views follow in field order.
     */
    protected UserAccountBindBinding(Object _bindingComponent, View _root, AppCompatTextView titleView, ImageView arrowView, AppCompatTextView bindButton, AppCompatTextView summaryView, AppCompatTextView skipButton, View dividerView, AppCompatImageView iconView) {
        // The 0 is the count of local observable fields passed to ViewDataBinding, so this binding
        // observes none.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.bindButton = bindButton;
        this.summaryView = summaryView;
        this.skipButton = skipButton;
        this.dividerView = dividerView;
        this.iconView = iconView;
    }
}
