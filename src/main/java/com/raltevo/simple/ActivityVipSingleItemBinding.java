/*
 * Wraps an activity_vip_single_item view tree that contains one included layout with its own
 * binding, SingleVipIndicatorLayoutBinding. mapBindings fills fourteen slots: the root, the
 * included binding, and twelve views found by id. The constructor links the child to this binding.
 * Invalidation, pending checks, rebinds and lifecycle owner are each passed on to that child. This
 * binding's own flag only tracks dirtiness, since it binds no values itself.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolor.android.menu.R;

/**
 * Binding for the single VIP offer page (activity_vip_single_item).
 */
public final class ActivityVipSingleItemBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 14 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Inside the root (slot 0) there is one include tagged single_vip_indicator_layout; its
        // binding goes into slot 1 and is built from that layout.
        sIncludes.setIncludes(0, new String[] {"single_vip_indicator_layout"}, new int[] {1}, new int[] {R.layout.single_vip_indicator_layout});
        // The twelve ids fill slots 2 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_pager, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.red_lottie_view, 4);
        sViewsWithIds.put(R.id.lottie_group, 5);
        sViewsWithIds.put(R.id.lottie_price, 6);
        sViewsWithIds.put(R.id.iv_agree, 7);
        sViewsWithIds.put(R.id.iv_protocol, 8);
        sViewsWithIds.put(R.id.iv_pay, 9);
        sViewsWithIds.put(R.id.tv_price_first, 10);
        sViewsWithIds.put(R.id.tv_price_second, 11);
        sViewsWithIds.put(R.id.tv_price_third, 12);
        sViewsWithIds.put(R.id.tv_price_fourth, 13);
    }

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final SingleVipIndicatorLayoutBinding indicatorLayout;

    @NonNull
    public final ViewPager2 bannerPager;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LottieAnimationView redLottieView;

    @NonNull
    public final Group lottieGroup;

    @NonNull
    public final LottieAnimationView lottiePrice;

    @NonNull
    public final AppCompatImageView ivAgree;

    @NonNull
    public final AppCompatTextView ivProtocol;

    @NonNull
    public final AppCompatImageView ivPay;

    @NonNull
    public final AppCompatTextView tvPriceFirst;

    @NonNull
    public final AppCompatTextView tvPriceSecond;

    @NonNull
    public final AppCompatTextView tvPriceThird;

    @NonNull
    public final AppCompatTextView tvPriceFourth;

    public long mDirtyFlags = -1L;

    public ActivityVipSingleItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 = root + 1 include + 12 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityVipSingleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clContainer = (ConstraintLayout) bindings[0];
        // Slot 1 holds a binding object, not a view.
        this.indicatorLayout = (SingleVipIndicatorLayoutBinding) bindings[1];
        this.bannerPager = (ViewPager2) bindings[2];
        this.ivClose = (AppCompatImageView) bindings[3];
        this.redLottieView = (LottieAnimationView) bindings[4];
        this.lottieGroup = (Group) bindings[5];
        this.lottiePrice = (LottieAnimationView) bindings[6];
        this.ivAgree = (AppCompatImageView) bindings[7];
        // ivProtocol is cast to AppCompatTextView, so the view with the iv_protocol id must be a
        // text view.
        this.ivProtocol = (AppCompatTextView) bindings[8];
        this.ivPay = (AppCompatImageView) bindings[9];
        this.tvPriceFirst = (AppCompatTextView) bindings[10];
        this.tvPriceSecond = (AppCompatTextView) bindings[11];
        this.tvPriceThird = (AppCompatTextView) bindings[12];
        this.tvPriceFourth = (AppCompatTextView) bindings[13];
        // Makes this binding the child's container, so the child's rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.indicatorLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The child is invalidated as well, so both are rebound together.
        indicatorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the child still counts.
        return indicatorLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both follow one lifecycle.
        indicatorLayout.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings after this binding's own flag is cleared.
        executeBindingsOn(indicatorLayout);
    }

    /** The app mapper has no case for this layout, so the binding is built here directly. */
    @NonNull
    public static ActivityVipSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the detached root; the caller must
        // attach it.
        return new ActivityVipSingleItemBinding(inflater.inflate(R.layout.activity_vip_single_item, null, false), null);
    }

    /**
     * The view must be this layout's root, because slot 0 is cast to ConstraintLayout.
     */
    @NonNull
    public static ActivityVipSingleItemBinding bind(@NonNull View view) {
        return new ActivityVipSingleItemBinding(view, null);
    }
}
