/*
 * Data-binding class for a layout with no bound variables. The constructor maps a ten-slot view
 * tree and passes seven views, including the ConstraintLayout root in slot 0, to
 * CameraResultContentBinding. It then leaves a rebind pending. mDirtyFlags, guarded by the
 * instance lock, is the only state, and executeBindings only clears it.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class LottieBindingImpl extends CameraResultContentBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.view_00cd, 1);
        ids.put(R.id.background, 2);
        ids.put(R.id.view_00be, 3);
        ids.put(R.id.back_button_2, 4);
        ids.put(R.id.photo_view, 5);
        ids.put(R.id.loading_view_2, 6);
        ids.put(R.id.view_00bd, 7);
        ids.put(R.id.action_text, 8);
        ids.put(R.id.image, 9);
    }

    public LottieBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private LottieBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slots 1, 3 and 7 are mapped but not passed on. The layout's root must be a
        // ConstraintLayout, or this cast throws ClassCastException.
        super(component, view, (AppCompatImageView) bindings[4], (PhotoView) bindings[5], (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[6], (View) bindings[2], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[9]);
        this.mDirtyFlags = -1;
        // Uses rootLayout, which the superclass set from slot 0, to clear the root's tag before
        // setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
