/*
 * Data-binding base class that keeps three text views of one layout in public final fields, set
 * once by the constructor for subclasses to use.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvFirst;

    @NonNull
    public final AppCompatTextView tvSecond;

    @NonNull
    public final AppCompatTextView tvThird;

    public AbstractThreeTextBinding(Object component, View view, AppCompatTextView tvFirst, AppCompatTextView tvSecond, AppCompatTextView tvThird) {
        // Passes 0 as the local-field count to ViewDataBinding, so this binding observes no bound
        // fields.
        super(component, view, 0);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}
