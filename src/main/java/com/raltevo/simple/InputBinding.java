package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of an input form whose submit button follows the text; no layout of the app binds it.
 */
public abstract class InputBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView submitButton;

    protected InputBinding(Object _bindingComponent, View _root, AppCompatTextView submitButton) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
    }
}
