/*
 * Binds fragment_camera_translation_layout: mapBindings walks the inflated tree into an array of
 * eight slots, with the root at 0, the included preview layout's own binding at 1 and the six
 * id-mapped views at 2 to 7, and the private constructor copies the slots into fields. Pending
 * state is the single mDirtyFlags word guarded by this. Each step that touches it also forwards to
 * preview, so the included layout is invalidated, checked and rebound together with its parent.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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
 * Binding for the layout fragment_camera_translation_layout. It binds no variables; its views are found by id.
 */
public final class FragmentCameraTranslationLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include table is keyed by the index of the view that holds the include, here the
        // root at 0; the include fills slot 1 and is inflated from
        // layout_camera_translator_preview.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_camera_translator_preview"}, new int[] {1}, new int[] {R.layout.layout_camera_translator_preview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_button, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.source_language_text, 4);
        sViewsWithIds.put(R.id.target_language_text, 5);
        sViewsWithIds.put(R.id.top_card, 6);
        sViewsWithIds.put(R.id.status_bg_view, 7);
    }

    @NonNull
    public final LayoutCameraTranslatorPreviewBinding preview;

    @NonNull
    public final AppCompatImageView captureButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView sourceLanguageText;

    @NonNull
    public final AppCompatTextView targetLanguageText;

    @NonNull
    public final LinearLayout topCard;

    @NonNull
    public final View statusBgView;

    /**
     * -1 until the constructor runs invalidateAll, 1 while a rebind is due, and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentCameraTranslationLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCameraTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.preview = (LayoutCameraTranslatorPreviewBinding) bindings[1];
        this.captureButton = (AppCompatImageView) bindings[2];
        this.closeButton = (AppCompatImageView) bindings[3];
        this.sourceLanguageText = (AppCompatTextView) bindings[4];
        this.targetLanguageText = (AppCompatTextView) bindings[5];
        this.topCard = (LinearLayout) bindings[6];
        this.statusBgView = (View) bindings[7];
        // Marks preview as a binding contained in this one.
        setContainedBinding(this.preview);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        preview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding is clean, pending work in the included preview still counts as
        // pending.
        return preview.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        preview.setLifecycleOwner(lifecycleOwner);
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
        // Nothing of its own is set; only the preview binding's pending work runs, within this
        // call.
        executeBindingsOn(preview);
    }
}
