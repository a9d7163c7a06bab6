package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final CameraResultContentBinding toolbar;

    /**
     * Views are assigned by position: icon, badge, container, title, subtitle, then the included
     * binding as toolbar; callers must keep this order.
     */
    public ContentItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
                              ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, CameraResultContentBinding cameraResultContentBinding2) {
        // 1 tells the base class that this binding tracks one observable field.
        super(obj, view, 1);
        icon = appCompatImageView;
        badge = appCompatImageView2;
        container = constraintLayout;
        title = appCompatTextView;
        subtitle = appCompatTextView2;
        toolbar = cameraResultContentBinding2;
    }
}
