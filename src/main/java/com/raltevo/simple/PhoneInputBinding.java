package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the phone-number input page of the phone-login library; no layout of the app binds it.
 */
public abstract class PhoneInputBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivClearInput;

    @NonNull
    public final AppCompatTextView nextButton;

    protected PhoneInputBinding(Object _bindingComponent, View _root, AppCompatImageView ivClearInput, AppCompatTextView nextButton) {
        super(_bindingComponent, _root, 0);
        this.ivClearInput = ivClearInput;
        this.nextButton = nextButton;
    }
}
