/*
 * Abstract holder for the red-packet layout's three views. A subclass supplies them to the
 * protected constructor, which passes 0 as the observed-field count to ViewDataBinding and keeps
 * each view in a final field, so the references never change afterwards.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.widget.HomeRedLottieView;

/**
 * Fields of the home red-packet layout (home_red_packet), built by HomeRedBinding.
 */
public abstract class HomeRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HomeRedLottieView lottieView;

    @NonNull
    public final AppCompatImageView closeView;

    protected HomeRedPacketBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            HomeRedLottieView lottieView, AppCompatImageView closeView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.closeView = closeView;
    }
}
