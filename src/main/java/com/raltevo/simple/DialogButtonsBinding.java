/*
 * A data-binding base class that exposes three buttons and a divider from a dialog layout. All
 * four are final fields, set once by the constructor.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final View divider;

    public DialogButtonsBinding(
            Object _bindingComponent,
            View _root,
            AppCompatButton firstButton,
            AppCompatButton secondButton,
            AppCompatButton thirdButton,
            View divider) {
        // The final 0 is the local field count passed to ViewDataBinding, so this binding tracks
        // no observable fields.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.divider = divider;
    }
}
