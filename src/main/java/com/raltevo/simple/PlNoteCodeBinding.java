/*
 * Holds the SMS-code login page's root, inner container and FragmentContainerView, and returns the
 * root as the binding's view. Its fields match PlActivityNoSmsBinding's one for one.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the SMS-code login page (activity_pl_note_code).
 */
public final class PlNoteCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView plNavHostFragment;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Stores the views as passed, with no lookup or check.
     */
    public PlNoteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView plNavHostFragment, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.plNavHostFragment = plNavHostFragment;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
