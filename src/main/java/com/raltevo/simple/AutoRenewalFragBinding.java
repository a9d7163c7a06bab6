/*
 * Holds the views of an auto-renewal screen layout as public fields so callers reach them without
 * lookups, and exposes the outer scroll view as the layout root.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class AutoRenewalFragBinding implements ViewBinding {
    public final NestedScrollView rootScroll;
    public final LinearLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView footerText;

    /**
     * Stores each view exactly as passed, without checking any of them for null.
     */
    public AutoRenewalFragBinding(NestedScrollView rootScroll_, LinearLayout contentLayout_, AppCompatTextView titleText_, AppCompatTextView bodyText_, AppCompatTextView footerText_) {
        this.rootScroll = rootScroll_;
        this.contentLayout = contentLayout_;
        this.titleText = titleText_;
        this.bodyText = bodyText_;
        this.footerText = footerText_;
    }

    /**
     * Returns the NestedScrollView, which is the outermost view of this layout, as ViewBinding
     * requires.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootScroll;
    }
}
