/*
 * Binds activity_detainmeant_vip. mapBindings fills a fourteen-slot array from the id table, and
 * the private constructor copies slots 1 to 13 into public final fields in table order, from
 * closeButton to tvMillis. Callers reach the close image, the Lottie animation, the text views,
 * the two radio buttons and the layouts through those fields. The binding owns no variables or
 * observable fields, so a binding pass only clears the dirty flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolor.android.menu.R;

/**
 * Binding for the layout activity_detainmeant_vip. It binds no variables; its views are found by id.
 */
public final class ActivityDetainmeantVipBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the field assignments below; for example R.id.tv_millis
        // maps to 13 and is read as bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.button_animation, 2);
        sViewsWithIds.put(R.id.price_title_text, 3);
        sViewsWithIds.put(R.id.price_detail_text, 4);
        sViewsWithIds.put(R.id.countdown_container, 5);
        sViewsWithIds.put(R.id.wx_pay_view, 6);
        sViewsWithIds.put(R.id.alipay_pay_view, 7);
        sViewsWithIds.put(R.id.combined_pay_view, 8);
        sViewsWithIds.put(R.id.tag_label, 9);
        sViewsWithIds.put(R.id.tv_hour, 10);
        sViewsWithIds.put(R.id.tv_minute, 11);
        sViewsWithIds.put(R.id.tv_second, 12);
        sViewsWithIds.put(R.id.tv_millis, 13);
    }

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LottieAnimationView buttonAnimation;

    @NonNull
    public final AppCompatTextView priceTitleText;

    @NonNull
    public final AppCompatTextView priceDetailText;

    @NonNull
    public final ConstraintLayout countdownContainer;

    /**
     * Slots 6 and 7 are RadioButtons, while slot 8 (combinedPayView) is a LinearLayout.
     */
    @NonNull
    public final RadioButton wxPayView;

    @NonNull
    public final RadioButton alipayPayView;

    @NonNull
    public final LinearLayout combinedPayView;

    @NonNull
    public final AppCompatTextView tagLabel;

    @NonNull
    public final AppCompatTextView tvHour;

    @NonNull
    public final AppCompatTextView tvMinute;

    @NonNull
    public final AppCompatTextView tvSecond;

    @NonNull
    public final AppCompatTextView tvMillis;

    /**
     * Stays at -1 until the first invalidateAll sets it to 1; executeBindings then sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityDetainmeantVipBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 is the root at slot 0 plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityDetainmeantVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 0 declares that this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        // Each cast assumes the layout's view type; a mismatch throws ClassCastException while the
        // binding is being built.
        this.closeButton = (AppCompatImageView) bindings[1];
        this.buttonAnimation = (LottieAnimationView) bindings[2];
        this.priceTitleText = (AppCompatTextView) bindings[3];
        this.priceDetailText = (AppCompatTextView) bindings[4];
        this.countdownContainer = (ConstraintLayout) bindings[5];
        this.wxPayView = (RadioButton) bindings[6];
        this.alipayPayView = (RadioButton) bindings[7];
        this.combinedPayView = (LinearLayout) bindings[8];
        this.tagLabel = (AppCompatTextView) bindings[9];
        this.tvHour = (AppCompatTextView) bindings[10];
        this.tvMinute = (AppCompatTextView) bindings[11];
        this.tvSecond = (AppCompatTextView) bindings[12];
        this.tvMillis = (AppCompatTextView) bindings[13];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Called after all fields are set, so the scheduled pass sees a fully built binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
