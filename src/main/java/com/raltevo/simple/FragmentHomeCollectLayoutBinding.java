/*
 * Binds fragment_home_collect_layout: mapBindings fills five slots, with the root at 0 and
 * back_button, refresh_layout, recycler_view and empty_view at 1 to 4, and the private constructor
 * copies slots 1 to 4 into the public fields. Dirty state is the one mDirtyFlags word, read and
 * written under this. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * the rebind updates nothing else in the layout.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.android.menu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the layout fragment_home_collect_layout. It binds no variables; its views are found by id.
 */
public final class FragmentHomeCollectLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyView;

    public long mDirtyFlags = -1L;

    public FragmentHomeCollectLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The slot count 5 must be greater than the largest number in sViewsWithIds, or
        // mapBindings has no slot for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentHomeCollectLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (AppCompatImageView) bindings[1];
        // refresh_layout must be a SmartRefreshLayout in the layout file, or this cast throws.
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.emptyView = (LinearLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings returns true until the first
        // executeBindings.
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
