/*
 * Binds an option-row layout by locating its views once and handing them to ItemLayoutBinding,
 * with no variables or observable fields to track. Its dirty flag only records that a rebind was
 * requested, and executeBindings clears it without touching any view.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import com.alvolor.android.menu.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ButtonRowBinding extends ItemLayoutBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.optionIcon2, 1);
        viewIdMap.put(R.id.optionItem3, 2);
        viewIdMap.put(R.id.optionText, 3);
        viewIdMap.put(R.id.view_0248, 4);
        viewIdMap.put(R.id.optionValue, 5);
        viewIdMap.put(R.id.optionValue2, 6);
        viewIdMap.put(R.id.optionValue3, 7);
    }

    public ButtonRowBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, viewIdMap));
    }

    private ButtonRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView,
            Object[] bindings) {
        // Only slots 0, 2, 5, 6 and 7 reach the superclass; the views in slots 1, 3 and 4 are
        // located but not kept here.
        super(bindingComponent, rootView, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Sets the dirty flag to 1 and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
