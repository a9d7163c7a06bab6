/*
 * Gives typed access to the six text views of a subscription record row and to its
 * ConstraintLayout root. The constructor only stores what it receives, so callers must pass views
 * from the same inflated row. getRoot returns that root so a list holder or parent can attach it.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a subscription record item (item_open_record_layout).
 */
public final class ItemOpenRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvVipRecordExpireTime;

    @NonNull
    public final AppCompatTextView tvVipRecordMemName;

    @NonNull
    public final AppCompatTextView tvVipRecordOrderNum;

    @NonNull
    public final AppCompatTextView tvVipRecordPayTime;

    @NonNull
    public final AppCompatTextView tvVipRecordPayWay;

    @NonNull
    public final AppCompatTextView tvVipRecordTakeEffectTime;

    /**
     * The arguments are stored in the order they are declared, with no runtime null checks; the
     * NonNull annotations only guide tooling.
     */
    public ItemOpenRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvVipRecordExpireTime, @NonNull AppCompatTextView tvVipRecordMemName, @NonNull AppCompatTextView tvVipRecordOrderNum, @NonNull AppCompatTextView tvVipRecordPayTime, @NonNull AppCompatTextView tvVipRecordPayWay, @NonNull AppCompatTextView tvVipRecordTakeEffectTime) {
        this.rootView = rootView;
        this.tvVipRecordExpireTime = tvVipRecordExpireTime;
        this.tvVipRecordMemName = tvVipRecordMemName;
        this.tvVipRecordOrderNum = tvVipRecordOrderNum;
        this.tvVipRecordPayTime = tvVipRecordPayTime;
        this.tvVipRecordPayWay = tvVipRecordPayWay;
        this.tvVipRecordTakeEffectTime = tvVipRecordTakeEffectTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout held in rootView, typed as a plain View as ViewBinding
        // requires.
        return rootView;
    }
}
