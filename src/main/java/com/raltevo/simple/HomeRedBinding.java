/*
 * Concrete binding for a layout made of a root ConstraintLayout, a HomeRedLottieView and a close
 * image view. It has no variables and no observed fields, so its only state is dirtyFlags.
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the flag,
 * and hasPendingBindings reports whether it is nonzero, all under the instance lock.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;
import com.alvolor.android.menu.widget.HomeRedLottieView;

/*
 * 首页红包 HomeRedBinding : 首页红包布局的 DataBinding 实现。
 * */
public final class HomeRedBinding extends HomeRedPacketBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1 so bindings count as pending even before the constructor's invalidateAll sets
     * the flag to 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.lottie, 1);
        VIEW_IDS.put(R.id.iv_close_red_pack, 2);
    }

    public HomeRedBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings fills a three-slot array: slot 0 is the root, and slots 1 and 2 come from
        // the ids registered in VIEW_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private HomeRedBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (ConstraintLayout) objArr[0], (HomeRedLottieView) objArr[1], (AppCompatImageView) objArr[2]);
        super.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
