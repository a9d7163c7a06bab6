/*
 * Binds activity_edit_result. mapBindings fills eight slots, and the constructor copies slots 1 to
 * 7 into public final fields, storing the view tagged root_view as rootView. That rootView comes
 * from slot 7 and is a separate view from the binding's root in slot 0, which gets no field. No
 * variables or observables are bound, so the binding pass only clears the dirty flag.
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

import com.alvolor.android.menu.R;

/**
 * Binding for the layout activity_edit_result. It binds no variables; its views are found by id.
 */
public final class ActivityEditResultBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // R.id.root_view sits last, at 7, although its field is assigned first below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.source_text, 2);
        sViewsWithIds.put(R.id.target_text, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.speak_button, 5);
        sViewsWithIds.put(R.id.share_button, 6);
        sViewsWithIds.put(R.id.root_view, 7);
    }

    /**
     * Holds the view with id root_view (slot 7); the layout's root is reached through getRoot(),
     * not through this field.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatEditText sourceText;

    @NonNull
    public final AppCompatEditText targetText;

    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final AppCompatImageView speakButton;

    @NonNull
    public final AppCompatImageView shareButton;

    public long mDirtyFlags = -1L;

    public ActivityEditResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: the root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityEditResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Typed as a plain View, so any view type carrying root_view casts here.
        this.rootView = (View) bindings[7];
        this.backButton = (AppCompatImageView) bindings[1];
        this.sourceText = (AppCompatEditText) bindings[2];
        this.targetText = (AppCompatEditText) bindings[3];
        this.actionButton = (AppCompatTextView) bindings[4];
        this.speakButton = (AppCompatImageView) bindings[5];
        this.shareButton = (AppCompatImageView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once all fields are set.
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
