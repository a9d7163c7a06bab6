/*
 * Holds the root and three child views of one expired-VIP feature item, all passed in by the
 * caller through the public constructor; getRoot hands back the FrameLayout root.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of an expired-VIP feature item (layout_vip_expire_feature_item).
 */
public final class FeatureItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentBox;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Nothing is looked up or checked here, so the caller decides which views end up in the
     * fields.
     */
    public FeatureItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentBox, @NonNull AppCompatImageView image, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.contentBox = contentBox;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
