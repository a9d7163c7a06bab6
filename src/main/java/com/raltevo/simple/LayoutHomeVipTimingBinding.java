/*
 * Holds the home VIP countdown's four text views for the day, hour, minute and second parts.
 * mapBindings fills a five-slot array, the root plus the four ids in sViewsWithIds, and the
 * constructor hands slots 1 to 4 to VipTimingBinding in that order. No variables are bound, so the
 * only state here is mDirtyFlags, marking whether a rebind is pending.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the home VIP countdown (layout_home_vip_timing), included by fragment_text_translation_layout.
 */
public final class LayoutHomeVipTimingBinding extends VipTimingBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the order of the constructor's superclass arguments: day_text is slot 1
        // and goes first.
        sViewsWithIds.put(R.id.day_text, 1);
        sViewsWithIds.put(R.id.hour_text, 2);
        sViewsWithIds.put(R.id.minute_text, 3);
        sViewsWithIds.put(R.id.second_text, 4);
    }

    public long mDirtyFlags = -1L;

    public LayoutHomeVipTimingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutHomeVipTimingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast expects an AppCompatTextView in that slot; another view type there throws
        // ClassCastException.
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which for this layout only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }
}
