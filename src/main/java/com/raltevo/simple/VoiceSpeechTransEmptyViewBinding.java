/*
 * Binds the empty-state layout, which has no variables or expressions. The static id table puts
 * empty_text in slot 1 of the array mapBindings fills, and slot 0 holds the root. Construction
 * maps the views, clears the root's tag, tags the roots and then invalidates. That schedules one
 * binding pass, which only clears the dirty flags.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the empty state of the voice translation list (voice_speech_trans_empty_view),
 * included by fragment_voice_translation_layout. The mapper builds it from an array of root views.
 */
public final class VoiceSpeechTransEmptyViewBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text, 1);
    }

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Starts as -1, all bits set, so the binding counts as pending until executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;

    public VoiceSpeechTransEmptyViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size 2 covers the root in slot 0 and empty_text in slot 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, sViewsWithIds));
    }

    private VoiceSpeechTransEmptyViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        this.emptyText = (AppCompatTextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only flag bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings sets the flags to
            // zero.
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
        // The constructor declares zero observed fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since nothing is bound to the views.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
