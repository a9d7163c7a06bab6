/*
 * Holds one reference per view of the dialog, all set once in the constructor and never changed.
 * getRoot hands back the top constraint layout. Like TrialExitBinding, it is a plain ViewBinding,
 * so it carries no binding component and no observable fields.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the VIP exit-retainment dialog (vip_exit_detainment_dialog_layout).
 */
public final class VipExitDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView formulaText;

    @NonNull
    public final AppCompatTextView periodText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView priceText2;

    @NonNull
    public final LinearLayout exitDialogLlPayWx;

    @NonNull
    public final LinearLayout exitDialogLlPayZfb;

    @NonNull
    public final AppCompatTextView priceValueText;

    @NonNull
    public final AppCompatTextView reduceText;

    /**
     * The four title texts are told apart by field name only; nothing in this class ties a number
     * to a place on screen.
     */
    @NonNull
    public final AppCompatTextView titleText1;

    @NonNull
    public final AppCompatTextView titleText2;

    @NonNull
    public final AppCompatTextView titleText3;

    @NonNull
    public final AppCompatTextView titleText4;

    @NonNull
    public final AppCompatImageView vipExitDialogIvWeChat;

    @NonNull
    public final AppCompatImageView vipExitDialogIvZhiFuBao;

    /**
     * There are sixteen positional arguments and eleven of them are AppCompatTextView, so two
     * texts passed in swapped order still compile; keep each call in field order.
     */
    public VipExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView formulaText, @NonNull AppCompatTextView periodText, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView priceText2, @NonNull LinearLayout exitDialogLlPayWx, @NonNull LinearLayout exitDialogLlPayZfb, @NonNull AppCompatTextView priceValueText, @NonNull AppCompatTextView reduceText, @NonNull AppCompatTextView titleText1, @NonNull AppCompatTextView titleText2, @NonNull AppCompatTextView titleText3, @NonNull AppCompatTextView titleText4, @NonNull AppCompatImageView vipExitDialogIvWeChat, @NonNull AppCompatImageView vipExitDialogIvZhiFuBao) {
        this.rootView = rootView;
        this.discountText = discountText;
        this.formulaText = formulaText;
        this.periodText = periodText;
        this.priceText = priceText;
        this.priceText2 = priceText2;
        this.exitDialogLlPayWx = exitDialogLlPayWx;
        this.exitDialogLlPayZfb = exitDialogLlPayZfb;
        this.priceValueText = priceValueText;
        this.reduceText = reduceText;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
        this.titleText3 = titleText3;
        this.titleText4 = titleText4;
        this.vipExitDialogIvWeChat = vipExitDialogIvWeChat;
        this.vipExitDialogIvZhiFuBao = vipExitDialogIvZhiFuBao;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the same object as rootView, so code using either one sees one view.
        return rootView;
    }
}
