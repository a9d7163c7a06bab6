/*
 * Wraps an activity_manage_auto_renewal view tree and gives typed access to its root and four
 * child views. The static inflate and bind methods pass a view to the public constructor. That
 * constructor fills a five-slot array through mapBindings and hands it to the private constructor
 * for casting. Dirty state lives in one flag: it is set to 1 on invalidation and cleared to 0 when
 * bindings run, with no view values to update.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the auto-renewal management page (activity_manage_auto_renewal).
 */
public final class ActivityManageAutoRenewalBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The four ids fill slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.bottom_view, 3);
        sViewsWithIds.put(R.id.tv_manage, 4);
    }

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final AppCompatTextView tvManage;

    public long mDirtyFlags = -1L;

    public ActivityManageAutoRenewalBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 = root + 4 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityManageAutoRenewalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself is kept as a field, taken from slot 0.
        this.clRoot = (ConstraintLayout) bindings[0];
        this.ivBack = (AppCompatImageView) bindings[1];
        this.contentView = (FrameLayout) bindings[2];
        this.bottomView = (LinearLayout) bindings[3];
        this.tvManage = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks for executeBindings to run later rather than now; until it runs, hasPendingBindings
        // reports true.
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

    /** Builds the binding directly, as the app mapper does for this layout. */
    @NonNull
    public static ActivityManageAutoRenewalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false yields the layout's root detached.
        // The caller must attach getRoot() to a window or parent itself.
        return new ActivityManageAutoRenewalBinding(inflater.inflate(R.layout.activity_manage_auto_renewal, null, false), null);
    }

    /**
     * The view is expected to be this layout's root, since slot 0 is cast to ConstraintLayout; a
     * root of another type throws ClassCastException.
     */
    @NonNull
    public static ActivityManageAutoRenewalBinding bind(@NonNull View view) {
        return new ActivityManageAutoRenewalBinding(view, null);
    }
}
