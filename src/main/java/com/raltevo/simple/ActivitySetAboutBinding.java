/*
 * Wraps an activity_set_about view tree and exposes six views found by id. The public constructor
 * fills a seven-slot array via mapBindings, and the private constructor casts slots 1 to 6 into
 * fields. The LinearLayout root in slot 0 only has its tag cleared before the binding is
 * registered on it. The dirty flag is 1 after construction and 0 after executeBindings.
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

import com.alvolor.android.menu.R;

/**
 * Binding for the layout activity_set_about. It binds no variables; its views are found by id.
 */
public final class ActivitySetAboutBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six ids take slots 1 to 6, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.notification_switch, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.action_button, 6);
    }

    @NonNull
    public final View topView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView notificationSwitch;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView actionButton;

    public long mDirtyFlags = -1L;

    public ActivitySetAboutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 = root + 6 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySetAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // topView is cast only to View, so any view type with the top_view id fits.
        this.topView = (View) bindings[1];
        this.backIcon = (AppCompatImageView) bindings[2];
        this.titleText = (AppCompatTextView) bindings[3];
        this.notificationSwitch = (AppCompatImageView) bindings[4];
        // rootLayout is a ConstraintLayout found by id under the LinearLayout root, not the root
        // itself.
        this.rootLayout = (ConstraintLayout) bindings[5];
        this.actionButton = (AppCompatTextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind.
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
            // Read under the same lock the writers use, so a flag set on another thread is seen
            // here.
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
