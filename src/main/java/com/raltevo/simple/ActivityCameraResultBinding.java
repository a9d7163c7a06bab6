/*
 * Wraps the inflated activity_camera_result view tree. The public constructor has mapBindings fill
 * an eight-slot array with the root, one included layout and six id-tagged views. The private
 * constructor hands those slots to the ContentItemBinding constructor and keeps slot 7 as
 * editText. The toolbar binding is nested in this one, so dirty state, lifecycle owner and each
 * binding pass are forwarded to it. No variable or observable field is bound, so a pass only
 * clears the dirty flag and runs the toolbar's own pass.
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
import androidx.lifecycle.LifecycleOwner;

import com.alvolor.android.menu.R;

/**
 * Binding for the layout activity_camera_result. It binds no variables; its views are found by id.
 */
public final class ActivityCameraResultBinding extends ContentItemBinding {
    /**
     * Declares that layout_camera_translator_result is included under the root (slot 0) and that
     * its binding goes into slot 1 of the eight-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot, for example R.id.edit_text to 7; slots 2 to 7 follow
     * the included layout at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_camera_translator_result"}, new int[] {1}, new int[] {R.layout.layout_camera_translator_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.badge, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.edit_text, 7);
    }

    /** The result's edit entry: opens the edit screen with the recognised and translated text. */
    @NonNull
    public final AppCompatTextView editText;

    /**
     * Starts at -1 so hasPendingBindings reports true before the first invalidateAll. After that,
     * 1 means a pass is due and 0 means none is.
     */
    public long mDirtyFlags = -1L;

    public ActivityCameraResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 8 must exceed the highest slot used (7), or reading bindings[7] below would go
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCameraResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (CameraResultContentBinding) bindings[1]);
        this.editText = (AppCompatTextView) bindings[7];
        // Registers toolbar as contained in this binding, so rebinds it asks for are handled
        // through this one. It must come after super has assigned toolbar.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is set, because it touches toolbar and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Passes the full invalidation on to the included layout as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding, even when this
        // binding's own flag is 0.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset under the lock; the toolbar's pass then runs outside it.
            mDirtyFlags = 0L;
        }
        // Clearing only this flag would leave the included layout's pass undone, so it is run
        // here.
        executeBindingsOn(toolbar);
    }
}
