/*
 * Abstract data-binding holder that exposes the views of one item layout as final fields: two
 * image views, a container, a title and subtitle text view, and an included binding kept as
 * toolbar. A subclass passes in the views it has already found, and the constructor only stores
 * them for direct access.
 */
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
    public ContentItemBinding(Object obj, View view, AppCompatImageView icon, AppCompatImageView badge,
                              ConstraintLayout container, AppCompatTextView title, AppCompatTextView subtitle, CameraResultContentBinding toolbar) {
        // The third argument is the count of observable local fields ViewDataBinding tracks for
        // this binding; here it is one, while LottieItemBinding passes zero.
        super(obj, view, 1);
        this.icon = icon;
        this.badge = badge;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }
}
