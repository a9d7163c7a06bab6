package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the multi-product page (activity_mult_product); it only holds the root.
 */
public final class ActivityMultProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityMultProductBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
