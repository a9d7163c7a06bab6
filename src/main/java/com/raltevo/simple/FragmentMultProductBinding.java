/*
 * Ties the multi-product page's views to typed fields: bind looks up each of the nine required
 * views under the given root and, when all of them exist, passes them with the root to the private
 * constructor. Because the constructor is private, bind is the only way to get an instance. The
 * fields are final and set once, and getRoot returns the LinearLayout root.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

/**
 * View binding of the multi-product page (fragment_mult_product).
 */
public final class FragmentMultProductBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView closeView;
    @NonNull
    public final AppCompatTextView countDownView;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView describe;
    @NonNull
    public final RecyclerView productRecyclerView;
    @NonNull
    public final AppCompatTextView payButton;
    @NonNull
    public final AppCompatTextView protocolView;
    @NonNull
    public final AppCompatTextView networkErrorView;
    @NonNull
    public final ProgressBar loadingView;

    /**
     * The arguments follow the same order as the lookups in bind.
     */
    private FragmentMultProductBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeView,
            @NonNull AppCompatTextView countDownView, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView describe, @NonNull RecyclerView productRecyclerView,
            @NonNull AppCompatTextView payButton, @NonNull AppCompatTextView protocolView,
            @NonNull AppCompatTextView networkErrorView, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.countDownView = countDownView;
        this.title = title;
        this.describe = describe;
        this.productRecyclerView = productRecyclerView;
        this.payButton = payButton;
        this.protocolView = protocolView;
        this.networkErrorView = networkErrorView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Finds each view; the first one missing throws with its resource name. */
    @NonNull
    public static FragmentMultProductBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so when a lookup fails and the block is left,
        // id still names that view.
        int id = R.id.close_view;
        missingId:
        {
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and
            // returns null when no such view exists.
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            // Leaving the labelled block skips the return and all later lookups and goes straight
            // to the throw below.
            if (closeView == null) break missingId;
            id = R.id.count_down_view;
            AppCompatTextView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) break missingId;
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.describe;
            AppCompatTextView describe = ViewBindings.findChildViewById(rootView, id);
            if (describe == null) break missingId;
            id = R.id.product_recycler_view;
            RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (productRecyclerView == null) break missingId;
            id = R.id.pay_button;
            AppCompatTextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) break missingId;
            id = R.id.protocol_view;
            AppCompatTextView protocolView = ViewBindings.findChildViewById(rootView, id);
            if (protocolView == null) break missingId;
            id = R.id.network_error_view;
            AppCompatTextView networkErrorView = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorView == null) break missingId;
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) break missingId;
            // The root is cast to LinearLayout, so a layout whose root has another type throws
            // ClassCastException here even when all nine views exist.
            return new FragmentMultProductBinding((LinearLayout) rootView, closeView, countDownView, title, describe,
                    productRecyclerView, payButton, protocolView, networkErrorView, loadingView);
        }
        // For example, if count_down_view is missing, id is still R.id.count_down_view here, and
        // the message ends with its full resource name in the form package:id/count_down_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
