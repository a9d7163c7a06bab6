/*
 * Wraps an activity_web_client view tree and exposes its root and four child views as fields. The
 * public constructor builds a five-slot array through mapBindings and the id table, and the
 * private constructor casts each slot. The binding is registered on the root and marked dirty. A
 * rebind only clears the flag, because no values are bound.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the layout activity_web_client. It binds no variables; its views are found by id.
 */
public final class ActivityWebClientBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four ids take slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.web_container, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final FrameLayout webContainer;

    public long mDirtyFlags = -1L;

    public ActivityWebClientBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 = root + 4 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityWebClientBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself is kept as rootLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.backButton = (AppCompatImageView) bindings[1];
        this.titleView = (AppCompatTextView) bindings[2];
        // The view with the progress_view id must be a ProgressBar, or construction fails with
        // ClassCastException.
        this.progressView = (ProgressBar) bindings[3];
        this.webContainer = (FrameLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for later; until then, hasPendingBindings is true.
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
