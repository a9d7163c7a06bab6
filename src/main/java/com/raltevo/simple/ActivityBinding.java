/*
 * Binds a fixed set of nine list-item views and has no data variables or expressions. The public
 * constructor finds the views once, and the private one hands them to ListItemBinding and marks
 * the binding dirty. After that, the only work is keeping dirtyFlags under the object's lock:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityBinding extends ListItemBinding {
    /**
     * A nonzero value means a rebind is pending. It starts at -1, invalidateAll sets it to 1 and
     * executeBindings resets it to 0, always inside synchronized (this).
     */
    public long dirtyFlags = -1;

    public ActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings walks the root views and gathers the nine tagged views into an Object array,
        // indexed by binding slot. The private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    // Receives the nine views mapped once by the public constructor.
    private ActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root, Object[] bindings) {
        // Slot order is not parameter order: for example, icon comes from slot 1 and avatar from
        // slot 0. Changing the layout's tags means changing these indices too.
        super(bindingComponent, root[0], (AppCompatImageView) bindings[1], (ShapeableImageView) bindings[0],
                (AppCompatImageView) bindings[7], (ShapeableImageView) bindings[6], (AppCompatImageView) bindings[4],
                (ShapeableImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[5]);
        // The views' tags are only needed while mapping, so each one is cleared before the binding
        // attaches to the root.
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.secondaryIcon.setTag(null);
        this.secondaryAvatar.setTag(null);
        this.thirdIcon.setTag(null);
        this.thirdAvatar.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing the bindings only clears the pending
            // state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted but stores nothing.
        return true;
    }
}
