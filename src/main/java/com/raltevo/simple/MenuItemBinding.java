/*
 * Concrete data binding for a settings-style menu layout with 59 view slots. The static table maps
 * 58 view ids to slot indexes, the public constructor lets ViewDataBinding.mapBindings fill an
 * array by those indexes, and the private constructor hands the typed views to SettingBinding. No
 * variables or observable fields are bound, so the dirty flag only records whether the rebind
 * requested after construction has run.
 */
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

import com.alvolor.android.menu.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.alvolor.android.menu.widget.BubbleSeekBar;
import com.alvolor.android.menu.widget.FontTextview;
import com.alvolor.android.menu.widget.RoundCardView;

public final class MenuItemBinding extends SettingBinding {
    /**
     * Maps each view id to its index in the array built by mapBindings; index 0 holds the root
     * layout, which has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings clears it;
     * invalidateAll sets it back to 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Every variable id is accepted and ignored, and each is reported as handled.
     */
    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.scroll_container, 1);
        sViewsWithIds.put(R.id.content_layout_2, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.speak_icon, 4);
        sViewsWithIds.put(R.id.view_0291, 5);
        sViewsWithIds.put(R.id.target_text, 6);
        sViewsWithIds.put(R.id.source_text, 7);
        sViewsWithIds.put(R.id.view_059a, 8);
        sViewsWithIds.put(R.id.view_0423, 9);
        sViewsWithIds.put(R.id.card_container, 10);
        sViewsWithIds.put(R.id.view_0255, 11);
        sViewsWithIds.put(R.id.hint_text_2, 12);
        sViewsWithIds.put(R.id.view_02d6, 13);
        sViewsWithIds.put(R.id.primary_font, 14);
        sViewsWithIds.put(R.id.tertiary_font, 15);
        sViewsWithIds.put(R.id.quaternary_font, 16);
        sViewsWithIds.put(R.id.secondary_font, 17);
        sViewsWithIds.put(R.id.title_text_2, 18);
        sViewsWithIds.put(R.id.footer_group, 19);
        sViewsWithIds.put(R.id.status_text, 20);
        sViewsWithIds.put(R.id.subtitle_text, 21);
        sViewsWithIds.put(R.id.header_group, 22);
        sViewsWithIds.put(R.id.share_icon, 23);
        sViewsWithIds.put(R.id.mode_group, 24);
        sViewsWithIds.put(R.id.manual_radio, 25);
        sViewsWithIds.put(R.id.bottom_divider_2, 26);
        sViewsWithIds.put(R.id.auto_radio, 27);
        sViewsWithIds.put(R.id.root_layout, 28);
        sViewsWithIds.put(R.id.view_0424, 29);
        sViewsWithIds.put(R.id.view_05a6, 30);
        sViewsWithIds.put(R.id.view_02a1, 31);
        sViewsWithIds.put(R.id.source_label, 32);
        sViewsWithIds.put(R.id.version_text, 33);
        sViewsWithIds.put(R.id.footnote_text, 34);
        sViewsWithIds.put(R.id.view_0096, 35);
        sViewsWithIds.put(R.id.view_05a7, 36);
        sViewsWithIds.put(R.id.view_0532, 37);
        sViewsWithIds.put(R.id.view_0535, 38);
        sViewsWithIds.put(R.id.view_0534, 39);
        sViewsWithIds.put(R.id.view_0531, 40);
        sViewsWithIds.put(R.id.view_0530, 41);
        sViewsWithIds.put(R.id.view_0533, 42);
        sViewsWithIds.put(R.id.view_02dc, 43);
        sViewsWithIds.put(R.id.close_icon, 44);
        sViewsWithIds.put(R.id.font_size_seek_bar, 45);
        sViewsWithIds.put(R.id.swap_row, 46);
        sViewsWithIds.put(R.id.history_row, 47);
        sViewsWithIds.put(R.id.toolbar_row, 48);
        sViewsWithIds.put(R.id.source_row, 49);
        sViewsWithIds.put(R.id.language_row, 50);
        sViewsWithIds.put(R.id.target_row, 51);
        sViewsWithIds.put(R.id.top_divider, 52);
        sViewsWithIds.put(R.id.title_bar, 53);
        sViewsWithIds.put(R.id.clear_icon, 54);
        sViewsWithIds.put(R.id.back_icon, 55);
        sViewsWithIds.put(R.id.copy_icon, 56);
        sViewsWithIds.put(R.id.view_0595, 57);
        sViewsWithIds.put(R.id.target_label, 58);
    }

    public MenuItemBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 59 is the array size: the root at index 0 plus the 58 ids above. mapBindings walks the
        // view tree once and stores each view it finds by id at that view's index; null means the
        // layout has no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 59, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private MenuItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each argument picks a slot from the table, for example bindings[10] is
        // R.id.card_container and bindings[45] is R.id.font_size_seek_bar. The order follows
        // SettingBinding's constructor parameters, not the slot numbers, and each cast must match
        // the view's real type or a ClassCastException is thrown.
        super(dataBindingComponent, view, (RoundCardView) bindings[10], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[28], (Group) bindings[22], (Group) bindings[19], (AppCompatImageView) bindings[44], (AppCompatImageView) bindings[55], (ShapeableImageView) bindings[3], (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[56], (AppCompatImageView) bindings[4], (LinearLayout) bindings[50], (LinearLayout) bindings[49], (LinearLayout) bindings[51], (LinearLayout) bindings[46], (LinearLayout) bindings[47], (LinearLayout) bindings[48], (RadioButton) bindings[27], (RadioButton) bindings[25], (RadioGroup) bindings[24], (NestedScrollView) bindings[1], (BubbleSeekBar) bindings[45], (AppCompatImageView) bindings[54], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[58], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[21], (FontTextview) bindings[14], (FontTextview) bindings[17], (FontTextview) bindings[15], (FontTextview) bindings[16], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[33], (View) bindings[52], (View) bindings[26]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag, used while mapping, has just been cleared; setRootTag now stores this
        // binding on the root view so the binding can be found from it.
        setRootTag(view);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write consistent with hasPendingBindings and executeBindings, which
        // read and clear the same flag under the same lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings to run later rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no binding expressions to evaluate, so a rebind only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change is never reported.
        return false;
    }
}
