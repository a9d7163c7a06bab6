/*
 * Holds direct references to the views of the about-us layout for the data binding library. The
 * static table maps each view id to a slot, mapBindings fills a 12-slot array, and the constructor
 * casts each slot to its field, slot 0 being the root layout. No variables are bound, so the dirty
 * flag only records that a rebind was requested, and executeBindings just clears it.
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
 * Binding for the layout activity_about_us. It binds no variables; its views are found by id.
 */
public final class ActivityAboutUsBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 11; slot 0 holds the root, as the cast of bindings[0] in the
        // constructor shows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.version_view, 2);
        sViewsWithIds.put(R.id.first_link_view, 3);
        sViewsWithIds.put(R.id.second_link_view, 4);
        sViewsWithIds.put(R.id.third_link_view, 5);
        sViewsWithIds.put(R.id.fourth_link_view, 6);
        sViewsWithIds.put(R.id.fifth_link_view, 7);
        sViewsWithIds.put(R.id.sixth_link_view, 8);
        sViewsWithIds.put(R.id.clickable_view, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.vip_badge, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatTextView versionView;

    @NonNull
    public final AppCompatTextView firstLinkView;

    @NonNull
    public final AppCompatTextView secondLinkView;

    @NonNull
    public final AppCompatTextView thirdLinkView;

    @NonNull
    public final AppCompatTextView fourthLinkView;

    @NonNull
    public final AppCompatTextView fifthLinkView;

    @NonNull
    public final AppCompatTextView sixthLinkView;

    @NonNull
    public final AppCompatImageView clickableView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView vipBadge;

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1; any non-zero value counts as
     * a pending binding.
     */
    public long mDirtyFlags = -1L;

    public ActivityAboutUsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 is the slot count, one more than the highest index in sViewsWithIds. Adding a view
        // needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that slot in the layout; a mismatch fails here with a
     * ClassCastException.
     */
    private ActivityAboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.backImage = (AppCompatImageView) bindings[1];
        this.versionView = (AppCompatTextView) bindings[2];
        this.firstLinkView = (AppCompatTextView) bindings[3];
        this.secondLinkView = (AppCompatTextView) bindings[4];
        this.thirdLinkView = (AppCompatTextView) bindings[5];
        this.fourthLinkView = (AppCompatTextView) bindings[6];
        this.fifthLinkView = (AppCompatTextView) bindings[7];
        this.sixthLinkView = (AppCompatTextView) bindings[8];
        this.clickableView = (AppCompatImageView) bindings[9];
        this.container = (LinearLayout) bindings[10];
        this.vipBadge = (AppCompatImageView) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all hold this object's lock while
        // touching mDirtyFlags.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the initial -1, reports bindings as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, yet it returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0L;
        }
    }
}
