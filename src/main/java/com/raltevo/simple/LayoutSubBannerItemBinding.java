/*
 * A view holder for the subscription banner item: the caller passes the already found root and
 * image, and getRoot returns that root for attaching. Nothing is looked up or bound here.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a subscription banner item (layout_sub_banner_item).
 */
public final class LayoutSubBannerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    public LayoutSubBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
