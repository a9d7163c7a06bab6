package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the loading dialog layout (dialog_loading). That layout has no data binding, so DataBindingUtil.bind gives null for it.
 */
public abstract class InputOverflowBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;

    protected InputOverflowBinding(Object _bindingComponent, View _root, View actionView) {
        super(_bindingComponent, _root, 0);
        this.actionView = actionView;
    }
}
