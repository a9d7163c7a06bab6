package com.raltevo.simple;

import android.view.View;

/**
 * Toast-style surface for showing, placing, styling and cancelling a message.
 */
public interface ToastApi {
    void cancel();

    void setDuration(int i);

    void setGravity(int i, int i2, int i3);

    void setMargin(float f, float f2);

    void setText(CharSequence charSequence);

    void setView(View view);

    void show();
}
