/*
 * Binding for a popup with a close icon and a go-to-score text. It can be made by inflating
 * dialog_score_popup or by binding an already inflated view through DataBindingUtil, which maps
 * both views into slots by the ids in sViewsWithIds. The constructor copies them into final
 * fields, tags the root and marks the binding dirty; executeBindings only clears that mark.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

/**
 * Binding for the layout dialog_score_popup. It binds no variables; its views are found by id.
 */
public final class DialogScorePopupBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the close icon, slot 2 the go-to-score text; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_score_close, 1);
        sViewsWithIds.put(R.id.tv_go_score, 2);
    }

    @NonNull
    public final AppCompatImageView ivScoreClose;

    @NonNull
    public final AppCompatTextView tvGoScore;

    public long mDirtyFlags = -1L;

    public DialogScorePopupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogScorePopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the view under this id is not an AppCompatImageView.
        this.ivScoreClose = (AppCompatImageView) bindings[1];
        this.tvGoScore = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass after both fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty flag this binding uses.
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
        // Accepts every id and keeps no value.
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

    @NonNull
    public static DialogScorePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller adds the root to a view tree
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_score_popup, null, false);
    }

    @NonNull
    public static DialogScorePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root must be non-null for the view to be added to it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_score_popup, root, attachToRoot);
    }

    @Nullable
    public static DialogScorePopupBinding bind(@NonNull View view) {
        // Returns the binding already tagged on the view if there is one, else creates one for it;
        // the view must be the layout's root.
        return DataBindingUtil.bind(view);
    }
}
