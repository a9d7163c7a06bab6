/*
 * Binds activity_complaints_report. mapBindings fills a sixteen-slot array: slot 0 holds the root
 * ConstraintLayout and slots 1 to 15 hold the views listed in sViewsWithIds. The private
 * constructor passes all sixteen to LayoutDataBinding in a fixed order. The binding holds no
 * variables, so the dirty flag only tracks whether an empty pass is still due.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the layout activity_complaints_report. It binds no variables; its views are found by id.
 */
public final class ActivityComplaintsReportBinding extends LayoutDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the bindings array; for example R.id.title_text maps to
        // 15, the last slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.submit_button, 2);
        sViewsWithIds.put(R.id.top_card, 3);
        sViewsWithIds.put(R.id.first_card, 4);
        sViewsWithIds.put(R.id.second_card, 5);
        sViewsWithIds.put(R.id.third_card, 6);
        sViewsWithIds.put(R.id.left_icon, 7);
        sViewsWithIds.put(R.id.right_icon, 8);
        sViewsWithIds.put(R.id.center_icon, 9);
        sViewsWithIds.put(R.id.close_icon, 10);
        sViewsWithIds.put(R.id.menu_icon, 11);
        sViewsWithIds.put(R.id.avatar_image, 12);
        sViewsWithIds.put(R.id.input_field, 13);
        sViewsWithIds.put(R.id.search_field, 14);
        sViewsWithIds.put(R.id.title_text, 15);
    }

    /**
     * -1 marks a new binding as pending; invalidateAll sets 1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityComplaintsReportBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 is one more than the highest slot in sViewsWithIds (15), so every index read below is
        // in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityComplaintsReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order must match the LayoutDataBinding constructor. The root, bindings[0],
        // is passed second to last, just before title_text's slot 15. Each cast throws
        // ClassCastException if the layout's view type differs.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatButton) bindings[2], (CardView) bindings[3], (CardView) bindings[4], (CardView) bindings[5], (CardView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[14], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[15]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under the instance lock, so the pending check and the
        // reset in executeBindings cannot interleave.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
