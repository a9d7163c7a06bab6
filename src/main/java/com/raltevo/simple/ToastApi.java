package com.raltevo.simple;

import android.view.View;

/**
 * Interface with the platform Toast's setters plus show and cancel.
 */
public interface ToastApi {
    void cancel();

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setText(CharSequence text);

    void setView(View view);

    void show();
}
