/*
 * Binds activity_experience_plan into three public fields. The root ConstraintLayout comes from
 * slot 0, and backImage and planToggleView, both AppCompatImageView, come from slots 1 and 2. The
 * dirty flag begins at -1, and invalidateAll in the constructor sets it to 1 and schedules a pass.
 * executeBindings returns the flag to 0 without touching any view.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the layout activity_experience_plan. It binds no variables; its views are found by id.
 */
public final class ActivityExperiencePlanBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 1 and 2 need entries; slot 0 is the root and needs no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.plan_toggle_view, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView planToggleView;

    public long mDirtyFlags = -1L;

    public ActivityExperiencePlanBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityExperiencePlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // rootLayout and bindings[0] are the same view, which also has its tag cleared below.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.backImage = (AppCompatImageView) bindings[1];
        this.planToggleView = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes after the three fields are set.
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
        // Ignores both arguments and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
