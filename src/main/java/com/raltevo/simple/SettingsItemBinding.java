/*
 * Concrete binding for a layout whose root is a FrameLayout. It finds seven views by id, passes
 * them to UserAccountBindBinding, and tracks with a single dirty-flag word whether a rebind is
 * pending. Construction maps the views, tags the root, then marks the binding dirty and requests a
 * rebind. executeBindings only clears the flag, writing nothing to any view.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alvolor.android.menu.R;

public final class SettingsItemBinding extends UserAccountBindBinding {
    /**
     * Nonzero means a rebind is pending. After construction it is read and written only inside
     * synchronized (this) blocks.
     */
    public long dirtyFlags;
    
    @Nullable
    public static final SparseIntArray viewIdMap;
    static  {
        // Maps each view id to a slot from 1 to 7 in the bindings array. Slot 0 holds the root,
        // which the constructor casts to FrameLayout.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.title_view, 1);
        viewIdMap.put(R.id.arrow_view, 2);
        viewIdMap.put(R.id.bind_button, 3);
        viewIdMap.put(R.id.summary_view, 4);
        viewIdMap.put(R.id.skip_button, 5);
        viewIdMap.put(R.id.divider_view, 6);
        viewIdMap.put(R.id.icon_view, 7);
    }
    
    public SettingsItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings is asked for 8 slots: the root plus the seven mapped ids. For example, the
        // view with R.id.bind_button lands in bindings[3], which the constructor passes as the
        // third view argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, SettingsItemBinding.viewIdMap));
    }

    private SettingsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (ImageView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (View) bindings[6], (AppCompatImageView) bindings[7]);
        // invalidateAll below replaces this -1 with 1 and calls requestRebind, so a new binding
        // reports pending bindings until executeBindings clears the flag.
        dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 0 is the root FrameLayout; its tag has just been cleared, and setRootTag now links
        // the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step; no view is written.
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlagsVal = dirtyFlags;
            return (0L != dirtyFlagsVal);
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int index, Object object, int i) {
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id, stores nothing and returns true.
        return true;
    }
}
