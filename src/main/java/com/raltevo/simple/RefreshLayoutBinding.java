/*
 * Data binding for a refresh layout with no variables. The views are found once through a static
 * id-to-slot table and handed to ViewBindingBase. pendingFlags starts at -1, invalidateAll sets it
 * to 1 and requests a rebind, and executeBindings resets it to 0. All reads and writes of it take
 * the lock on this object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvolor.android.menu.R;

public final class RefreshLayoutBinding extends ViewBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root view, so the
     * array has 12 entries.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.selectedLangText, 1);
        viewIdMap.put(R.id.titleText, 2);
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.list, 4);
        viewIdMap.put(R.id.recyclerView, 5);
        viewIdMap.put(R.id.listContainer, 6);
        viewIdMap.put(R.id.listHeader, 7);
        viewIdMap.put(R.id.rightBtn, 8);
        viewIdMap.put(R.id.urlContainer, 9);
        viewIdMap.put(R.id.urlHeader, 10);
        viewIdMap.put(R.id.urlText, 11);
    }

    public long pendingFlags = -1L;

    public RefreshLayoutBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, viewIdMap));
    }

    // Views are looked up once and passed on to the base binding
    private RefreshLayoutBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slots follow viewIdMap: 3 is back, 6 listContainer, 9 urlContainer, 2 titleText, 5
        // recyclerView and 4 list. Changing the layout ids means changing these indexes as well.
        super(view,
                (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[2],
                (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[4],
                dataBindingComponent
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        // requestRebind schedules a later executeBindings call, which clears the flag again.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i2) {
        // Returns false because there are no observed fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0L;
        }
    }
}
