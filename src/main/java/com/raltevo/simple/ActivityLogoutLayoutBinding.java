/*
 * Wraps an inflated activity_logout_layout view tree and exposes four of its views as typed
 * fields. The public constructor gathers views into a five-slot array through mapBindings and the
 * id table, and the private constructor casts each slot to its field. No expressions are bound, so
 * a rebind only clears the dirty flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the layout activity_logout_layout. It binds no variables; its views are found by id.
 */
public final class ActivityLogoutLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so these
        // four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.logout_text, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView button;

    @NonNull
    public final AppCompatTextView logoutText;

    /**
     * Starts at -1, meaning everything is dirty. The constructor's invalidateAll then sets it to
     * 1, and executeBindings sets it to 0; only after that does hasPendingBindings return false.
     */
    public long mDirtyFlags = -1L;

    public ActivityLogoutLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 slots is the root plus the four ids in sViewsWithIds; no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityLogoutLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The container id maps to slot 4, so the root in slot 0 is used only for clearing its tag
        // and is not kept as a field.
        this.container = (ConstraintLayout) bindings[4];
        this.backIcon = (AppCompatImageView) bindings[1];
        this.button = (AppCompatImageView) bindings[2];
        this.logoutText = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Every variable id yields true, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
