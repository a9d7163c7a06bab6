package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the single-product page (activity_single_product); it only holds the root.
 */
public final class ActivitySingleProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivitySingleProductBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
