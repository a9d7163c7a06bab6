/*
 * Abstract base for a list item's data binding that holds final references to an icon, a
 * ConstraintLayout and three text views. A subclass must look these views up and pass them to the
 * constructor, which stores them as given.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView actionView;

    public ItemLayoutBinding(Object bindingComponent, View root,
                             AppCompatImageView iconView, ConstraintLayout rootLayout,
                             AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView actionView) {
        // The 0 is the count of observable local fields ViewDataBinding tracks, so this layout
        // watches none.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
