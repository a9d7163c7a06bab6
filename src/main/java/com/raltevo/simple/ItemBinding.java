/*
 * Data binding for a layout with a FrameLayout root and three text views; it binds no variables,
 * so a rebind only clears the dirty flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.alvolor.android.menu.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemBinding extends BaseBinding {


    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_desc, 2);
        viewIdMap.put(R.id.tv_price, 3);
    }

    /**
     * Starts nonzero so bindings read as pending before the constructor calls invalidateAll; 0
     * means nothing to rebind.
     */
    public long dirtyFlags = -1L;

    public ItemBinding(
            @NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Asks for 4 slots: the root at 0 plus the three mapped views at 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap);
        AppCompatTextView tvPrice = (AppCompatTextView) bindings[3];
        AppCompatTextView tvDesc = (AppCompatTextView) bindings[2];
        AppCompatTextView tvTitle = (AppCompatTextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the binding's lock because executeBindings clears the same field on the
            // rebind thread.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
