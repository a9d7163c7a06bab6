/*
 * Data binding for a language-selection dialog layout that has no binding variables; it only
 * locates the layout's views and hands them to SearchBarBinding. A static table maps view ids to
 * slots in the array that mapBindings fills, and the private constructor casts each slot to the
 * view type the superclass expects. The dirty flag only tracks whether a rebind is pending, and
 * executeBindings clears it without binding anything.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.alvolor.android.menu.R;

public final class DialogLanguageLayoutBinding extends SearchBarBinding {
    /**
     * Maps 13 view ids to slots 1 to 13. Slot 0 is not in this table; the constructor reads it as
     * the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.cancel_text_2, 1);
        sparseIntArray.put(R.id.close_icon_2, 2);
        sparseIntArray.put(R.id.view_0142, 3);
        sparseIntArray.put(R.id.view_0148, 4);
        sparseIntArray.put(R.id.search_input, 5);
        sparseIntArray.put(R.id.clear_icon_2, 6);
        sparseIntArray.put(R.id.confirm_button, 7);
        sparseIntArray.put(R.id.recycler_view, 8);
        sparseIntArray.put(R.id.search_bar, 9);
        sparseIntArray.put(R.id.back_icon_2, 10);
        sparseIntArray.put(R.id.title_text_4, 11);
        sparseIntArray.put(R.id.content_container, 12);
        sparseIntArray.put(R.id.search_button, 13);
    }

    public DialogLanguageLayoutBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // The array has 14 slots: one per mapped view, plus slot 0.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 14, null, viewIdIndex));
    }

    private DialogLanguageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match SearchBarBinding's constructor. A wrong slot index gives a
        // ClassCastException or hands over the wrong view.
        super(bindingComponent, root, (AppCompatEditText) bindings[5], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[9], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[10], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[1], (RecyclerView) bindings[8]);
        // -1 marks every bit dirty until invalidateAll sets the flag to 1 and requests a rebind.
        this.dirtyFlags = -1L;
        // The root's tag is cleared before setRootTag registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as handled, although nothing is stored.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
