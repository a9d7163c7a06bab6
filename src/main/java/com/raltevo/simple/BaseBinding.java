/*
 * Abstract data binding base that passes the tag object and root view to ViewDataBinding with zero
 * observed local fields.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
