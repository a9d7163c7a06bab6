/*
 * Data-binding class holding direct references to the views of one list row: three icon-and-avatar
 * pairs plus title, subtitle and caption text views. The constructor passes the binding component
 * and root view to ViewDataBinding, then stores each view once, so callers reach the row's views
 * without looking them up.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ListItemBinding extends ViewDataBinding {

    /**
     * Every view field is final, non-null by contract, and assigned only in the constructor.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    @NonNull
    public final ShapeableImageView secondaryAvatar;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final ShapeableImageView thirdAvatar;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView caption;

    public ListItemBinding(Object obj, View view, AppCompatImageView icon, ShapeableImageView avatar, AppCompatImageView secondaryIcon, ShapeableImageView secondaryAvatar, AppCompatImageView thirdIcon, ShapeableImageView thirdAvatar, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView caption) {
        // The 0 is the number of local observable fields, so this binding watches no data fields.
        super(obj, view, 0);
        this.icon = icon;
        this.avatar = avatar;
        this.secondaryIcon = secondaryIcon;
        this.secondaryAvatar = secondaryAvatar;
        this.thirdIcon = thirdIcon;
        this.thirdAvatar = thirdAvatar;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }
}
