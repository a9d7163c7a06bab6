/*
 * Data-binding base class that exposes the two text views of its layout as non-null fields.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    public DualTextBinding(Object obj, View root,
                               AppCompatTextView primaryText,
                               AppCompatTextView secondaryText) {
        // The 0 is the local field count, so this binding declares no locally observed fields.
        super(obj, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
