/*
 * Binds a login-style layout rooted at a ConstraintLayout with a title bar, two image views, a
 * text view and a FrameLayout, with no data variables. The public constructor maps the views into
 * a six-slot array using VIEW_IDS and passes slots 1 to 5 to the LoginBinding superclass in that
 * order. It then clears the root's tag, tags the root and marks the binding dirty; executeBindings
 * only resets the flag to 0.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alvolor.android.menu.R;

public final class ToolbarLayoutBinding extends LoginBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public ToolbarLayoutBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // Six slots: slot 0 is the root and slots 1 to 5 are filled from the VIEW_IDS entries.
        this(component, view, mapBindings(component, view, 6, null, VIEW_IDS));
    }

    private ToolbarLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (FrameLayout) bindings[5]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        // Slot numbers here must match the casts in the private constructor: the view with id back
        // lands in bindings[2] and is passed as the first AppCompatImageView, logo_view in
        // bindings[3] as the second.
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.back, 2);
        VIEW_IDS.put(R.id.logo_view, 3);
        VIEW_IDS.put(R.id.agreement_text, 4);
        VIEW_IDS.put(R.id.login_button, 5);
    }
}
