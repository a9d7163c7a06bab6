/*
 * Data binding for an overlay layout with back, play, copy and collect buttons, source and
 * destination texts, and two LottieAnimationView instances for history and collect. mapBindings
 * fills 11 slots: slot 0 is the root layout and ids map to slots 1 to 10. The binding has no
 * variables; dirtyFlags only marks a pending rebind, set by invalidateAll and cleared by
 * executeBindings.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alvolor.android.menu.R;

public final class LottieOverlayBinding extends CollectAndHistoryResultBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.back_button, 1);
        sViewIds.put(R.id.src_text, 2);
        sViewIds.put(R.id.view_010c, 3);
        sViewIds.put(R.id.dst_text, 4);
        sViewIds.put(R.id.view_010d, 5);
        sViewIds.put(R.id.play_button, 6);
        sViewIds.put(R.id.copy_dst_button, 7);
        sViewIds.put(R.id.collect_button, 8);
        sViewIds.put(R.id.lottie_history, 9);
        sViewIds.put(R.id.lottie_collect, 10);
    }

    /**
     * Starts at -1 so a rebind is pending from construction; read and written under the object's
     * lock.
     */
    public long dirtyFlags = -1;

    public LottieOverlayBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    /**
     * Slots 3 and 5 are mapped but not passed on. The root's tag is cleared through the
     * superclass's rootLayout field before setRootTag links this binding to the root view.
     */
    private LottieOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6],
                (LottieAnimationView) bindings[10], (LottieAnimationView) bindings[9],
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, since the layout declares no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
