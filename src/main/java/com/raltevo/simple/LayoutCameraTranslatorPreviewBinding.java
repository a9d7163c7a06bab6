/*
 * Holds the camera preview layout's views, found once at construction. mapBindings walks the root
 * into a seven-slot array: slot 0 is the root, slots 1 to 6 come from sViewsWithIds, and the
 * constructor casts each slot into its field. The layout binds no variables, so the dirty-flag
 * cycle only records whether a rebind is pending.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the camera preview (layout_camera_translator_preview), included by fragment_camera_translation_layout.
 */
public final class LayoutCameraTranslatorPreviewBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids, values are slots in the array from mapBindings; the highest slot, 6,
        // is why 7 is passed below.
        sViewsWithIds.put(R.id.preview_container, 1);
        sViewsWithIds.put(R.id.preview_view, 2);
        sViewsWithIds.put(R.id.rotating_view, 3);
        sViewsWithIds.put(R.id.switch_camera_button, 4);
        // The shutter_button view lands in slot 5, which the constructor assigns to captureButton.
        sViewsWithIds.put(R.id.shutter_button, 5);
        sViewsWithIds.put(R.id.torch_button, 6);
    }

    @NonNull
    public final ConstraintLayout previewContainer;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final AppCompatImageView rotatingView;

    @NonNull
    public final AppCompatImageView switchCameraButton;

    @NonNull
    public final AppCompatImageView captureButton;

    @NonNull
    public final AppCompatImageView torchButton;

    /**
     * The invalidateAll call in the constructor sets it to 1 and executeBindings sets it back to
     * 0; any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public LayoutCameraTranslatorPreviewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutCameraTranslatorPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.previewContainer = (ConstraintLayout) bindings[1];
        this.previewView = (PreviewView) bindings[2];
        this.rotatingView = (AppCompatImageView) bindings[3];
        this.switchCameraButton = (AppCompatImageView) bindings[4];
        this.captureButton = (AppCompatImageView) bindings[5];
        this.torchButton = (AppCompatImageView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later; the
        // root's lookup tag is cleared just above.
        setRootTag(root);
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
        // There are no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the flags makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
