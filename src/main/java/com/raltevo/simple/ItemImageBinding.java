package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item layout; getRoot returns the ConstraintLayout passed in.
 */
public final class ItemImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivImage;
    public final View phColor;

    /**
     * Stores the given views without null checks.
     */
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
        View root = inflater.inflate(R.layout.item_image, parent, attachToParent);
        return new ItemImageBinding((ConstraintLayout) root, root.findViewById(R.id.iv_image), root.findViewById(R.id.ph_color));
    }
}
