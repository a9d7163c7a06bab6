/*
 * Generated data binding for a layout whose root LinearLayout holds four indicator images. It
 * exposes them as fields and has no variables or expressions to bind. mapBindings fills a
 * five-slot array, with the root in slot 0 and slots 1 to 4 filled through the id table, and the
 * constructor casts each slot to its field. The dirty flag only records whether a rebind is
 * pending.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the banner indicator dots of the single VIP offer (single_vip_indicator_layout).
 */
public final class SingleVipIndicatorLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each indicator's view id to its slot in the bindings array. The root takes slot 0
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_indicator1, 1);
        sViewsWithIds.put(R.id.iv_indicator2, 2);
        sViewsWithIds.put(R.id.iv_indicator3, 3);
        sViewsWithIds.put(R.id.iv_indicator4, 4);
    }

    @NonNull
    public final AppCompatImageView ivIndicator1;

    @NonNull
    public final AppCompatImageView ivIndicator2;

    @NonNull
    public final AppCompatImageView ivIndicator3;

    @NonNull
    public final AppCompatImageView ivIndicator4;

    /**
     * Starts at -1 (all bits set), is set to 1 by invalidateAll, and goes back to 0 once
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public SingleVipIndicatorLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SingleVipIndicatorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIndicator1 = (AppCompatImageView) bindings[1];
        this.ivIndicator2 = (AppCompatImageView) bindings[2];
        this.ivIndicator3 = (AppCompatImageView) bindings[3];
        this.ivIndicator4 = (AppCompatImageView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Reports every variable as accepted while storing none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
