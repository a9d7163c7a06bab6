/*
 * Keeps the splash animation view as the only field, set through the protected constructor.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.widget.SplashLottieView;

/**
 * Fields of the splash layout (activity_splash), built by SplashLottieBinding.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final SplashLottieView lottieAnimationView;

    protected BindingBase(Object _bindingComponent, View _root, SplashLottieView lottieAnimationView) {
        // The 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.lottieAnimationView = lottieAnimationView;
    }
}
