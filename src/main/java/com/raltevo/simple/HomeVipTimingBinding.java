/*
 * Binds a large result-panel layout by locating 48 view slots once, passing them to
 * ResultPanelBinding, and nesting two included layout bindings whose work it forwards. Its own
 * dirtyFlags drive no view expressions, so executeBindings only clears them and then runs the two
 * contained bindings. hasPendingBindings, invalidateAll and setLifecycleOwner fan out to both
 * children in the same way.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolor.android.menu.R;

public final class HomeVipTimingBinding extends ResultPanelBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(48);
        includedLayouts.setIncludes(1, new String[]{"layout_home_vip_timing", "layout_home_vip_count_time_end"},
                new int[]{2, 3}, new int[]{R.layout.layout_home_vip_timing, R.layout.layout_home_vip_count_time_end});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.footer_layout, 4);
        viewIdMap.put(R.id.swap_button, 5);
        viewIdMap.put(R.id.mic_button, 6);
        viewIdMap.put(R.id.view_020c, 7);
        viewIdMap.put(R.id.camera_animation, 8);
        viewIdMap.put(R.id.content_group, 9);
        viewIdMap.put(R.id.view_020a, 10);
        viewIdMap.put(R.id.tab_layout, 11);
        viewIdMap.put(R.id.error_text, 12);
        viewIdMap.put(R.id.sound_button, 13);
        viewIdMap.put(R.id.retry_text, 14);
        viewIdMap.put(R.id.scrollView, 15);
        viewIdMap.put(R.id.view_01ec, 16);
        viewIdMap.put(R.id.separator_view, 17);
        viewIdMap.put(R.id.second_scroll_view, 18);
        viewIdMap.put(R.id.input_edit_text, 19);
        viewIdMap.put(R.id.pronunciation_text, 20);
        viewIdMap.put(R.id.card_view, 21);
        viewIdMap.put(R.id.view_0210, 22);
        viewIdMap.put(R.id.tip_text, 23);
        viewIdMap.put(R.id.translated_text, 24);
        viewIdMap.put(R.id.loading_view, 25);
        viewIdMap.put(R.id.done_animation, 26);
        viewIdMap.put(R.id.content_layout, 27);
        viewIdMap.put(R.id.view_01e6, 28);
        viewIdMap.put(R.id.title_text, 29);
        viewIdMap.put(R.id.close_button, 30);
        viewIdMap.put(R.id.hint_text, 31);
        viewIdMap.put(R.id.frame_container, 32);
        viewIdMap.put(R.id.tools_layout, 33);
        viewIdMap.put(R.id.view_01fb, 34);
        viewIdMap.put(R.id.swap_text, 35);
        viewIdMap.put(R.id.listening_animation, 36);
        viewIdMap.put(R.id.speaking_animation, 37);
        viewIdMap.put(R.id.language_text, 38);
        viewIdMap.put(R.id.word_count_text, 39);
        viewIdMap.put(R.id.share_button, 40);
        viewIdMap.put(R.id.save_button, 41);
        viewIdMap.put(R.id.copy_button, 42);
        viewIdMap.put(R.id.bottom_bar_2, 43);
        viewIdMap.put(R.id.view_01f0, 44);
        viewIdMap.put(R.id.original_text, 45);
        viewIdMap.put(R.id.result_recycler, 46);
        viewIdMap.put(R.id.bottom_divider, 47);
    }

    public HomeVipTimingBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 48, includedLayouts, viewIdMap));
    }

    private HomeVipTimingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView,
            Object[] bindings) {
        // Slots 3 and 2 arrive as the included VipTimeEndBinding and VipTimingBinding; the rest
        // are the views listed in viewIdMap plus the slot 1 container.
        super(bindingComponent, rootView, (VipTimeEndBinding) bindings[3], (AppCompatImageView) bindings[30],
                (ConstraintLayout) bindings[27], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[31],
                (CardView) bindings[21], (AppCompatEditText) bindings[19], (FrameLayout) bindings[32],
                (ConstraintLayout) bindings[43], (RecyclerView) bindings[46], (AppCompatTextView) bindings[45],
                (AppCompatTextView) bindings[24], (View) bindings[17], (LottieAnimationView) bindings[25],
                (LottieAnimationView) bindings[26], (AppCompatTextView) bindings[20],
                (AppCompatImageView) bindings[13], (ConstraintLayout) bindings[33], (AppCompatImageView) bindings[42],
                (AppCompatImageView) bindings[41], (AppCompatImageView) bindings[40],
                (LottieAnimationView) bindings[36], (LottieAnimationView) bindings[37],
                (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[35],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (LottieAnimationView) bindings[8],
                (View) bindings[47], (ConstraintLayout) bindings[4], (LinearLayout) bindings[11], (Group) bindings[9],
                (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14],
                (ConstraintLayout) bindings[1], (NestedScrollView) bindings[15], (NestedScrollView) bindings[18],
                (VipTimingBinding) bindings[2]);
        // Registers the included binding as contained so this binding becomes its parent, as is
        // done for viewModel further down.
        this.setContainedBinding(this.header);
        // mapBindings has already read these tags to find the views, so they are cleared
        // afterwards.
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setContainedBinding(this.viewModel);
        // Tags the root view with this binding so the binding can be looked up from its view.
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    // Marks the included viewModel binding dirty when all of its fields changed.
    public final boolean onChangeViewModel(int fieldId) {
        // For example, fieldId 0 on local field 1 turns flags 4 into 6; any other fieldId is
        // ignored and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variableId as handled without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 1 when fieldId is 0, local field 1 goes to onChangeViewModel, and
        // any other local field reports no change.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onChangeViewModel(fieldId);
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change that arrives
        // during their run marks this binding dirty again instead of being lost.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs the viewModel binding before header; neither call holds the lock.
        ViewDataBinding.executeBindingsOn(this.viewModel);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; only when they are clear are the two children
            // asked, viewModel first.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.viewModel.hasPendingBindings() || this.header.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 4 rather than adding to them, so right after this the
            // flags read exactly 4.
            dirtyFlags = 4L;
        }
        // Children are invalidated before requestRebind so the scheduled pass finds them dirty and
        // runs their bindings too.
        viewModel.invalidateAll();
        header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner so they follow the same lifecycle as this binding.
        viewModel.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }
}
