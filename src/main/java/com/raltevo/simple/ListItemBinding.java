package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Row binding with three icon and avatar pairs plus three text lines; every view is fixed at
 * construction.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    @NonNull
    public final ShapeableImageView secondaryAvatar;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final ShapeableImageView thirdAvatar;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView caption;

    /**
     * Arguments must follow field order: each icon before its avatar, then title, subtitle and
     * caption.
     */
    public ListItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView2, ShapeableImageView shapeableImageView2, AppCompatImageView appCompatImageView3, ShapeableImageView shapeableImageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // The 0 tells ViewDataBinding that this layout observes no variables.
        super(obj, view, 0);
        this.icon = appCompatImageView;
        this.avatar = shapeableImageView;
        this.secondaryIcon = appCompatImageView2;
        this.secondaryAvatar = shapeableImageView2;
        this.thirdIcon = appCompatImageView3;
        this.thirdAvatar = shapeableImageView3;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.caption = appCompatTextView3;
    }
}
