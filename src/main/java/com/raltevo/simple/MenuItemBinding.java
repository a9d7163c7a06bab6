package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvolor.android.menu.widget.BubbleSeekBar;
import com.alvolor.android.menu.widget.FontTextview;
import com.alvolor.android.menu.widget.RoundCardView;

/**
 * Binding with no variables or observed fields; it maps the layout's views once and never updates
 * them.
 */
public final class MenuItemBinding extends SettingBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so bindings count as pending even before the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id and discards the value, so no caller ever sees a rejection.
        return true;
    }

    static {
        // Keys are view ids that mapBindings looks up; values are their slots in the bindings
        // array, 1 to 58, with slot 0 left for the root.
        sViewsWithIds.put(2131231747, 1);
        sViewsWithIds.put(2131230970, 2);
        sViewsWithIds.put(2131231369, 3);
        sViewsWithIds.put(2131231401, 4);
        sViewsWithIds.put(2131231377, 5);
        sViewsWithIds.put(2131232064, 6);
        sViewsWithIds.put(2131232063, 7);
        sViewsWithIds.put(2131232154, 8);
        sViewsWithIds.put(2131231779, 9);
        sViewsWithIds.put(2131230939, 10);
        sViewsWithIds.put(2131231317, 11);
        sViewsWithIds.put(2131231979, 12);
        sViewsWithIds.put(2131231446, 13);
        sViewsWithIds.put(2131231989, 14);
        sViewsWithIds.put(2131231991, 15);
        sViewsWithIds.put(2131231992, 16);
        sViewsWithIds.put(2131231990, 17);
        sViewsWithIds.put(2131231980, 18);
        sViewsWithIds.put(2131231181, 19);
        sViewsWithIds.put(2131231978, 20);
        sViewsWithIds.put(2131231981, 21);
        sViewsWithIds.put(2131231180, 22);
        sViewsWithIds.put(2131231333, 23);
        sViewsWithIds.put(2131231727, 24);
        sViewsWithIds.put(2131231683, 25);
        sViewsWithIds.put(2131232164, 26);
        sViewsWithIds.put(2131231682, 27);
        sViewsWithIds.put(2131230972, 28);
        sViewsWithIds.put(2131231780, 29);
        sViewsWithIds.put(2131232166, 30);
        sViewsWithIds.put(2131231393, 31);
        sViewsWithIds.put(2131232040, 32);
        sViewsWithIds.put(2131232127, 33);
        sViewsWithIds.put(2131232113, 34);
        sViewsWithIds.put(2131230870, 35);
        sViewsWithIds.put(2131232167, 36);
        sViewsWithIds.put(2131232050, 37);
        sViewsWithIds.put(2131232053, 38);
        sViewsWithIds.put(2131232052, 39);
        sViewsWithIds.put(2131232049, 40);
        sViewsWithIds.put(2131232048, 41);
        sViewsWithIds.put(2131232051, 42);
        sViewsWithIds.put(2131231452, 43);
        sViewsWithIds.put(2131231341, 44);
        sViewsWithIds.put(2131231764, 45);
        sViewsWithIds.put(2131231458, 46);
        sViewsWithIds.put(2131231459, 47);
        sViewsWithIds.put(2131231449, 48);
        sViewsWithIds.put(2131231453, 49);
        sViewsWithIds.put(2131231450, 50);
        sViewsWithIds.put(2131231455, 51);
        sViewsWithIds.put(2131232155, 52);
        sViewsWithIds.put(2131231912, 53);
        sViewsWithIds.put(2131231768, 54);
        sViewsWithIds.put(2131231324, 55);
        sViewsWithIds.put(2131231334, 56);
        sViewsWithIds.put(2131232149, 57);
        sViewsWithIds.put(2131231965, 58);
    }

    public MenuItemBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 59 must stay one above the highest slot in sViewsWithIds, or mapBindings would write
        // past the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 59, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private MenuItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots go to the superclass in its parameter order; a view of another type at a slot
        // fails here with ClassCastException.
        super(dataBindingComponent, view, (RoundCardView) bindings[10], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[28], (Group) bindings[22], (Group) bindings[19], (AppCompatImageView) bindings[44], (AppCompatImageView) bindings[55], (ShapeableImageView) bindings[3], (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[56], (AppCompatImageView) bindings[4], (LinearLayout) bindings[50], (LinearLayout) bindings[49], (LinearLayout) bindings[51], (LinearLayout) bindings[46], (LinearLayout) bindings[47], (LinearLayout) bindings[48], (RadioButton) bindings[27], (RadioButton) bindings[25], (RadioGroup) bindings[24], (NestedScrollView) bindings[1], (BubbleSeekBar) bindings[45], (AppCompatImageView) bindings[54], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[58], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[21], (FontTextview) bindings[14], (FontTextview) bindings[17], (FontTextview) bindings[15], (FontTextview) bindings[16], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[33], (View) bindings[52], (View) bindings[26]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above; setRootTag then stores this binding as the tag.
        setRootTag(view);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit; hasPendingBindings treats any nonzero value as pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is changed by a bind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }
}
