/*
 * Binds activity_full_screen_show. mapBindings fills five slots, and the private constructor
 * passes slots 1 to 3, then the root from slot 0, then slot 4 to the LottieItemBinding constructor
 * in that order. Two of the views are LottieAnimationView (animation and overlay_animation); the
 * others are an image and a label. No variables are bound, so a binding pass only clears the dirty
 * flag.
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

/**
 * Binding for the layout activity_full_screen_show. It binds no variables; its views are found by id.
 */
public final class ActivityFullScreenShowBinding extends LottieItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // label at 4 is the highest slot, hence the count of 5 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.animation, 2);
        sViewsWithIds.put(R.id.overlay_animation, 3);
        sViewsWithIds.put(R.id.label, 4);
    }

    public long mDirtyFlags = -1L;

    public ActivityFullScreenShowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityFullScreenShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The root, bindings[0], is passed fourth, between the overlay animation and the label.
        // Reordering these arguments would hand the superclass the wrong views or fail a cast.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[2], (LottieAnimationView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after super has received every view, marking the binding dirty and scheduling its
        // first pass.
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
            // Pending from construction until executeBindings sets the flag to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
