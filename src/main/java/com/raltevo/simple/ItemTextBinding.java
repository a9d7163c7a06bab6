/*
 * View binding for a layout with a FrameLayout root and three text views, which it holds as final
 * fields; getRoot returns the frame.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView tvRegion;
    public final AppCompatTextView tvTaskTitle;
    public final AppCompatTextView tvUpdateContent;

    /**
     * Takes views the caller has already found and performs no null or id checks of its own.
     */
    public ItemTextBinding(FrameLayout rootView, AppCompatTextView tvRegion, AppCompatTextView tvTaskTitle, AppCompatTextView tvUpdateContent) {
        this.rootView = rootView;
        this.tvRegion = tvRegion;
        this.tvTaskTitle = tvTaskTitle;
        this.tvUpdateContent = tvUpdateContent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
