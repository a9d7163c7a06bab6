/*
 * Inflates or wraps the product_item layout, whose root is a FrameLayout holding the product card.
 * Each path goes through bind, which looks up the card and fails with the id's resource name if it
 * is absent. Only a tree of that shape yields a binding.
 */
package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.android.menu.R;

/**
 * View binding of the layout product_item.
 */
public final class ProductItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView productCard;

    private ProductItemBinding(@NonNull FrameLayout rootView, @NonNull CardView productCard) {
        this.rootView = rootView;
        this.productCard = productCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; attaching, if asked for, is a separate
        // addView step below.
        View root = inflater.inflate(R.layout.product_item, parent, false);
        if (attachToParent) {
            // This needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        int id = R.id.product_card;
        // Looks through the root's descendants for the card id.
        CardView productCard = ViewBindings.findChildViewById(rootView, id);
        if (productCard == null) {
            // A layout without the card fails here, before any field is set.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root that is not a FrameLayout fails this cast.
        return new ProductItemBinding((FrameLayout) rootView, productCard);
    }
}
