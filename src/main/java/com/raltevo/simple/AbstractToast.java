/*
 * Base for toast implementations that keeps the toast's view, its text view and its placement and
 * timing values in public fields for subclasses to read when they show the toast. setView finds
 * the text view inside the given view, and setText writes straight through to that text view.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractToast implements ToastApi {

    // 控件对象
    public View view;
    public TextView textView;

    // Toast 属性
    public int gravity;
    public int gravityX;
    public int gravityY;
    public float marginX;
    public float marginY;
    public int duration;

    @Override
    public final void setView(View view) {
        this.view = view;
        // A null view also clears textView, so any later setText call does nothing.
        if (view == null) {
            this.textView = null;
            return;
        }
        this.textView = StringConcatHelper.findTextView(view);
    }

    @Override
    public final void setText(CharSequence charSequence) {
        // Text set before a view with a text view is attached is dropped, not stored for later.
        if (textView == null) {
            return;
        }
        textView.setText(charSequence);
    }

    @Override
    public final void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.gravityX = xOffset;
        this.gravityY = yOffset;
    }

    @Override
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public final void setMargin(float horizontalMargin, float verticalMargin) {
        this.marginX = horizontalMargin;
        this.marginY = verticalMargin;
    }

}
