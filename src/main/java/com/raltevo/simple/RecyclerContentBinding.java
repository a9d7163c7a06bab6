/*
 * Holds a screen's root ConstraintLayout, a nested VipTimeEndBinding and a RecyclerView, and
 * exposes the ConstraintLayout as the root view.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContentBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Binding of an included layout, kept as a binding object of its own rather than as a single
     * view.
     */
    public final VipTimeEndBinding phoneBinding;
    public final RecyclerView recyclerView;

    public RecyclerContentBinding(ConstraintLayout rootLayout, VipTimeEndBinding phoneBinding, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.phoneBinding = phoneBinding;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
