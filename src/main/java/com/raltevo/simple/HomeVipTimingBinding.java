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

/**
 * Binding for a layout of 48 view slots, with two included layouts; field listeners and
 * invalidateAll feed dirtyFlags.
 */
public final class HomeVipTimingBinding extends ResultPanelBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        // 48 must equal the slot count passed to mapBindings below, so slot indices 0 to 47 stay
        // valid.
        includedLayouts = new IncludedLayouts(48);
        // The two layouts are included under slot 1; the name, slot and layout-id arrays are read
        // in parallel, so their orders must match.
        includedLayouts.setIncludes(1, new String[]{"layout_home_vip_timing", "layout_home_vip_count_time_end"},
                new int[]{2, 3}, new int[]{2131427494, 2131427493});
        // Maps a view id to its slot in the bindings array, covering slots 4 to 47.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231243, 4);
        viewIdMap.put(2131231238, 5);
        viewIdMap.put(2131231239, 6);
        viewIdMap.put(2131231244, 7);
        viewIdMap.put(2131231240, 8);
        viewIdMap.put(2131231247, 9);
        viewIdMap.put(2131231242, 10);
        viewIdMap.put(2131231246, 11);
        viewIdMap.put(2131231250, 12);
        viewIdMap.put(2131231223, 13);
        viewIdMap.put(2131231251, 14);
        viewIdMap.put(R.id.scrollView, 15);
        viewIdMap.put(2131231212, 16);
        viewIdMap.put(2131231219, 17);
        viewIdMap.put(2131231751, 18);
        viewIdMap.put(2131231211, 19);
        viewIdMap.put(2131231222, 20);
        viewIdMap.put(2131231210, 21);
        viewIdMap.put(2131231248, 22);
        viewIdMap.put(2131231249, 23);
        viewIdMap.put(2131231218, 24);
        viewIdMap.put(2131231220, 25);
        viewIdMap.put(2131231221, 26);
        viewIdMap.put(2131231205, 27);
        viewIdMap.put(2131231206, 28);
        viewIdMap.put(2131231207, 29);
        viewIdMap.put(2131231204, 30);
        viewIdMap.put(2131231208, 31);
        viewIdMap.put(2131231213, 32);
        viewIdMap.put(2131231226, 33);
        viewIdMap.put(2131231227, 34);
        viewIdMap.put(2131231235, 35);
        viewIdMap.put(2131231231, 36);
        viewIdMap.put(2131231232, 37);
        viewIdMap.put(2131231234, 38);
        viewIdMap.put(2131231233, 39);
        viewIdMap.put(2131231230, 40);
        viewIdMap.put(2131231229, 41);
        viewIdMap.put(2131231228, 42);
        viewIdMap.put(2131231214, 43);
        viewIdMap.put(2131231216, 44);
        viewIdMap.put(2131231217, 45);
        viewIdMap.put(2131231215, 46);
        viewIdMap.put(2131231241, 47);
    }

    public HomeVipTimingBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 48, includedLayouts, viewIdMap));
    }

    private HomeVipTimingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView,
            Object[] bindings) {
        // Each cast reads a fixed slot, in the super constructor's parameter order; changing a
        // slot number or order hands the wrong view to a field.
        super(bindingComponent, rootView, (HeaderBinding) bindings[3], (AppCompatImageView) bindings[30],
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
                (CountTimeEndBinding) bindings[2]);
        // Registers the included binding as owned by this one, so it rebinds and shares the
        // lifecycle with it.
        this.setContainedBinding(this.header);
        // Clears the layout tags that mapBindings used to find these views.
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setContainedBinding(this.viewModel);
        // Ties this binding to the root view so it can be looked up from the view.
        this.setRootTag(rootView);
        // Marks everything dirty and schedules the first bind.
        this.invalidateAll();
    }

    // Marks the included viewModel binding dirty when all of its fields changed.
    public final boolean onChangeViewModel(int fieldId) {
        // Only field id 0 sets bit 2; any other id reports no change.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 1 itself; slot 1 goes through onChangeViewModel.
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
        // Flags are cleared under the lock first, so a change arriving during the child passes
        // sets bits again and is kept for the next pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.viewModel);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the included bindings are asked only when they are all
            // clear.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.viewModel.hasPendingBindings() || this.header.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is set by no field listener, so only invalidateAll produces it.
            dirtyFlags = 4L;
        }
        viewModel.invalidateAll();
        header.invalidateAll();
        // The included bindings are invalidated before the rebind is requested.
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so both included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }
}
