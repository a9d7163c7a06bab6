/*
 * Abstract data-binding base holding final references to eight views of one layout: a
 * ConstraintLayout container, an avatar, an icon, an action row, three text views and a divider.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ToolbarItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final View divider;

    /**
     * Parameter order differs from field order: icon comes first, before container and avatar, so
     * callers must follow this signature rather than the field list. titleText, subtitleText and
     * countText are adjacent and share a type, so swapping them compiles silently.
     */
    public ToolbarItemBinding(Object _bindingComponent, View _root, AppCompatImageView icon,
            ConstraintLayout container, ShapeableImageView avatar, LinearLayout actionRow,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView countText, View divider) {
        // 0 is the local field count given to ViewDataBinding, so this binding tracks no
        // observable fields.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.container = container;
        this.avatar = avatar;
        this.actionRow = actionRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.divider = divider;
    }
}
