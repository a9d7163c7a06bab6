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
        // The key is a view id. The value is its slot in the array from mapBindings, here 1 to 39.
        ids.put(2131232180, 1);
        ids.put(2131231912, 2);
        ids.put(R.id.back, 3);
        ids.put(2131230970, 4);
        ids.put(2131231369, 5);
        ids.put(2131231401, 6);
        ids.put(2131232064, 7);
        ids.put(2131232063, 8);
        ids.put(2131231552, 9);
        ids.put(2131231554, 10);
        ids.put(2131232121, 11);
        ids.put(2131232050, 12);
        ids.put(2131232053, 13);
        ids.put(2131232052, 14);
        ids.put(2131232049, 15);
        ids.put(2131232048, 16);
        ids.put(2131232051, 17);
        ids.put(2131231370, 18);
        ids.put(2131232066, 19);
        ids.put(2131232065, 20);
        ids.put(2131232067, 21);
        ids.put(2131231371, 22);
        ids.put(2131232069, 23);
        ids.put(2131232068, 24);
        ids.put(2131232070, 25);
        ids.put(2131231342, 26);
        ids.put(2131232058, 27);
        ids.put(2131232013, 28);
        ids.put(2131232101, 29);
        ids.put(2131232128, 30);
        ids.put(2131231343, 31);
        ids.put(2131232059, 32);
        ids.put(2131232014, 33);
        ids.put(2131232102, 34);
        ids.put(2131231344, 35);
        ids.put(2131232060, 36);
        ids.put(2131232015, 37);
        ids.put(2131232103, 38);
        ids.put(2131232129, 39);
    }

    public LayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // 40 slots are needed: slot 0 is the root and the highest mapped slot is 39.
        this(view, component, ViewDataBinding.mapBindings(component, view, 40, null, sViewsWithIds));
    }

    private LayoutBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Only slots 3, 4, 5, 7, 8, 9, 10 and 1 are handed to the base class. The other mapped
        // slots are still filled by mapBindings but are not kept in fields.
        super(component, view, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[4], (ShapeableImageView) bindings[5], (LinearLayout) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (View) bindings[1]);
        // Starts with every bit set; invalidateAll below narrows this to the single bit this
        // binding uses.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No bindable variables exist, so executing only clears the dirty bit.
        synchronized (this) {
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
            // Bit 1 is the only dirty flag. Setting it and asking for a rebind makes
            // hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted without storing it.
        return true;
    }
}
