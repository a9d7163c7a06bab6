package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a product card (product_item).
 */
public final class ProductItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout productCard;

    private ProductItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout productCard) {
        this.rootView = rootView;
        this.productCard = productCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        LinearLayout productCard = rootView.findViewById(R.id.product_card);
        if (productCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.product_card)));
        }
        return new ProductItemBinding((FrameLayout) rootView, productCard);
    }
}
