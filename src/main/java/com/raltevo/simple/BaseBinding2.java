/*
 * Declares the views of the multi-product subscription page as final fields that a subclass fills
 * through the protected constructor. ViewDataBinding supplies the binding machinery, and this
 * class adds only the references that page code reads and writes.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.banner.indictor.BannerIndicator;

/**
 * Fields of the multi-product subscription layout (fragment_sub_multi_products), built by HomeBinding.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    /**
     * price1Text to price4Text are four separate labels, each set from the constructor argument in
     * the same position.
     */
    @NonNull
    public final AppCompatTextView price1Text;

    @NonNull
    public final AppCompatTextView price2Text;

    @NonNull
    public final AppCompatTextView price3Text;

    @NonNull
    public final AppCompatTextView price4Text;

    /**
     * rbAliPay and rbWxPay are the two payment radio buttons, held apart from the rgPayWay group
     * that contains the choice.
     */
    @NonNull
    public final RadioButton rbAliPay;

    @NonNull
    public final View rbPayLine;

    @NonNull
    public final RadioButton rbWxPay;

    @NonNull
    public final RadioGroup rgPayWay;

    /**
     * bannerPager and bannerIndicator are separate views, so the dots are redrawn on their own, as
     * BannerRunnable does after the pages change.
     */
    @NonNull
    public final ViewPager2 bannerPager;

    @NonNull
    public final BannerIndicator bannerIndicator;

    @NonNull
    public final LinearLayout huaweiPayArea;

    @NonNull
    public final AppCompatCheckBox subRenewalCheckBox;

    @NonNull
    public final AppCompatTextView agreementText;

    @NonNull
    public final ConstraintLayout vipMultipleTimerArea;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Arguments arrive in field order, and many share AppCompatTextView or RadioButton, so
     * swapping two of them compiles yet binds the wrong view.
     */
    protected BaseBinding2(Object _bindingComponent, View _root, AppCompatTextView price1Text, AppCompatTextView price2Text, AppCompatTextView price3Text, AppCompatTextView price4Text, RadioButton rbAliPay, View rbPayLine, RadioButton rbWxPay, RadioGroup rgPayWay, ViewPager2 bannerPager, BannerIndicator bannerIndicator, LinearLayout huaweiPayArea, AppCompatCheckBox subRenewalCheckBox, AppCompatTextView agreementText, ConstraintLayout vipMultipleTimerArea, AppCompatTextView priceText) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.price1Text = price1Text;
        this.price2Text = price2Text;
        this.price3Text = price3Text;
        this.price4Text = price4Text;
        this.rbAliPay = rbAliPay;
        this.rbPayLine = rbPayLine;
        this.rbWxPay = rbWxPay;
        this.rgPayWay = rgPayWay;
        this.bannerPager = bannerPager;
        this.bannerIndicator = bannerIndicator;
        this.huaweiPayArea = huaweiPayArea;
        this.subRenewalCheckBox = subRenewalCheckBox;
        this.agreementText = agreementText;
        this.vipMultipleTimerArea = vipMultipleTimerArea;
        this.priceText = priceText;
    }
}
