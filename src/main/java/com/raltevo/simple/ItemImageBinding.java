/*
 * View binding for the item_image layout. inflate builds the layout, and bind looks up the image
 * view and the ph_color view, failing at once if either is absent, then wraps both with the
 * ConstraintLayout root.
 */
package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.android.menu.R;

public final class ItemImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivImage;
    public final View phColor;

    public ItemImageBinding(ConstraintLayout rootView, AppCompatImageView ivImage, View phColor) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.phColor = phColor;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand applies the parent's
        // layout params while still returning the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageBinding bind(View rootView) {
        int id = R.id.iv_image;
        // id is reassigned before each lookup so that the exception names the view that was not
        // found.
        AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage != null) {
            id = R.id.ph_color;
            View phColor = ViewBindings.findChildViewById(rootView, id);
            if (phColor != null) {
                // The cast needs the root to be a ConstraintLayout; any other root type throws
                // ClassCastException.
                return new ItemImageBinding((ConstraintLayout) rootView, ivImage, phColor);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
