/*
 * Binding for a dialog with a title, a message and two action views. mapBindings collects the four
 * views by the ids in sViewsWithIds, and the constructor assigns them to the final fields.
 * invalidateAll marks one dirty bit that hasPendingBindings reports and executeBindings clears; no
 * view content is set by this class.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the permission explanation dialog (dialog_permission_custom_layout).
 */
public final class DialogPermissionCustomLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 4 line up with the casts in the private constructor; 0 is the root.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Declared as AppCompatTextView, as is cancelButton, so both actions are text views in the
     * layout.
     */
    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final AppCompatTextView cancelButton;

    public long mDirtyFlags = -1L;

    public DialogPermissionCustomLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: root, title, message, confirm, cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogPermissionCustomLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout holds another view type under that id.
        this.titleText = (AppCompatTextView) bindings[1];
        this.messageText = (AppCompatTextView) bindings[2];
        this.confirmButton = (AppCompatTextView) bindings[3];
        this.cancelButton = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once the layout tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded so that a write from another thread is seen by executeBindings.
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
        // Any id is reported as set; no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the bit; with no variables there is nothing to apply.
            mDirtyFlags = 0L;
        }
    }
}
