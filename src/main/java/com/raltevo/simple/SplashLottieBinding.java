/*
 * A data binding for a splash layout made of a root ConstraintLayout and one SplashLottieView. The
 * public constructor maps the views into a two-slot array, with the lottie view at index 1 and the
 * root at index 0. The private constructor then passes the lottie view to the base class, clears
 * the root tag and marks the binding dirty. There are no variables, so executeBindings only clears
 * the flags.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;
import com.alvolor.android.menu.widget.SplashLottieView;

public final class SplashLottieBinding extends BindingBase
{

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static
    {
        // view id of the splash lottie view, bound at index 1
        sViewsWithIds.put(R.id.lottie_animation_view, 1);
    }

    public SplashLottieBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        // The 2 is the array size; sViewsWithIds places the lottie view at slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private SplashLottieBinding(@Nullable DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        super(bindingComponent, view, (SplashLottieView)aobj[1]);
        // Starts with every bit set; invalidateAll then narrows it to 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout)aobj[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 1 is the only flag used. hasPendingBindings reports true until executeBindings
            // resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        // No fields are observed, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj)
    {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
