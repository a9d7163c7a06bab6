package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the home VIP countdown layout (layout_home_vip_timing), built by
 * LayoutHomeVipTimingBinding: one text each for days, hours, minutes and seconds.
 */
public abstract class VipTimingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView dayText;

    @NonNull
    public final AppCompatTextView hourText;

    @NonNull
    public final AppCompatTextView minuteText;

    @NonNull
    public final AppCompatTextView secondText;

    protected VipTimingBinding(Object _bindingComponent, View _root, AppCompatTextView dayText,
            AppCompatTextView hourText, AppCompatTextView minuteText, AppCompatTextView secondText) {
        super(_bindingComponent, _root, 0);
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
    }
}
