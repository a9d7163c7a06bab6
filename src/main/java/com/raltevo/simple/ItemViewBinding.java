/*
 * Holds the feature item's icon, label and container together with its LinearLayout root, all
 * passed in ready-made and stored unchanged.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a feature item (layout_feature_item); the root doubles as the container.
 */
public final class ItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Nothing checks whether container and rootView differ, so the same LinearLayout can be passed
     * for both.
     */
    public ItemViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image, @NonNull LinearLayout container, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView, not container, even when they are different views.
        return rootView;
    }
}
