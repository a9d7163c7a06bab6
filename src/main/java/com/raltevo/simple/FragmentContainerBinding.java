/*
 * Binds a layout whose root LinearLayout holds one FragmentContainerView and that has no data
 * variables. The constructor looks the views up through mapBindings with the static id table,
 * clears the root's tag, tags the root and marks the binding dirty. executeBindings only clears
 * the dirty flag, so hasPendingBindings stays true from construction until the first
 * executeBindings.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import com.alvolor.android.menu.R;

public final class FragmentContainerBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending: starts at -1, is set to 1 by invalidateAll and back to 0
     * by executeBindings.
     */
    public long dirtyFlags = -1L;

    public FragmentContainerBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view);
        // Two slots: index 0 is the root and index 1 is the container, placed there by the
        // VIEW_IDS entry.
        Object[] bindings = mapBindings(component, view, 2, null, VIEW_IDS);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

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
        // Maps the container's resource id to slot 1, which is why the constructor reads it from
        // bindings[1].
        VIEW_IDS.put(R.id.fragment_container_2, 1);
    }
}
