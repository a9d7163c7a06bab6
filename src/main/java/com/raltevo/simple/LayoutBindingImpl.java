/*
 * Data-binding class for a layout with no bound variables. The constructor maps the view tree
 * once, hands eight of the found views to ToolbarItemBinding and tags the root with this binding.
 * mDirtyFlags is the only state: invalidateAll marks it dirty and requests a rebind, and
 * executeBindings only clears it. All reads and writes of the flags happen under the instance
 * lock.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvolor.android.menu.R;

public final class LayoutBindingImpl extends ToolbarItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.divider, 1);
        ids.put(R.id.title_bar, 2);
        ids.put(R.id.back, 3);
        ids.put(R.id.content_layout_2, 4);
        ids.put(R.id.avatar_image, 5);
        ids.put(R.id.speak_icon, 6);
        ids.put(R.id.target_text, 7);
        ids.put(R.id.source_text, 8);
        ids.put(R.id.action_row, 9);
        ids.put(R.id.title_text_3, 10);
        ids.put(R.id.view_0579, 11);
        ids.put(R.id.view_0532, 12);
        ids.put(R.id.view_0535, 13);
        ids.put(R.id.view_0534, 14);
        ids.put(R.id.view_0531, 15);
        ids.put(R.id.view_0530, 16);
        ids.put(R.id.view_0533, 17);
        ids.put(R.id.view_028a, 18);
        ids.put(R.id.view_0542, 19);
        ids.put(R.id.view_0541, 20);
        ids.put(R.id.view_0543, 21);
        ids.put(R.id.view_028b, 22);
        ids.put(R.id.view_0545, 23);
        ids.put(R.id.view_0544, 24);
        ids.put(R.id.view_0546, 25);
        ids.put(R.id.view_026e, 26);
        ids.put(R.id.view_053a, 27);
        ids.put(R.id.view_050d, 28);
        ids.put(R.id.view_0565, 29);
        ids.put(R.id.view_0580, 30);
        ids.put(R.id.view_026f, 31);
        ids.put(R.id.view_053b, 32);
        ids.put(R.id.view_050e, 33);
        ids.put(R.id.view_0566, 34);
        ids.put(R.id.view_0270, 35);
        ids.put(R.id.view_053c, 36);
        ids.put(R.id.view_050f, 37);
        ids.put(R.id.view_0567, 38);
        ids.put(R.id.view_0581, 39);
    }

    public LayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 40, null, sViewsWithIds));
    }

    private LayoutBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Only slots 1, 3, 4, 5, 7, 8, 9 and 10 reach the superclass, so the other mapped views
        // are not kept. A slot whose id is absent from the inflated layout stays null, and the
        // casts pass that null through.
        super(component, view, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[4], (ShapeableImageView) bindings[5], (LinearLayout) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (View) bindings[1]);
        // Starts with every bit set. invalidateAll below replaces this with 1, so a rebind is
        // pending right after construction.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings returns false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id, discards the value and reports it as handled.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
