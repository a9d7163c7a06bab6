/*
 * Resizes an activity's root content view so it stays above the soft keyboard. On each global
 * layout pass it measures the window's visible frame. When the visible height has changed, it
 * compares the hidden part of the screen, minus the status bar, against a quarter of the full
 * height. It shrinks the view's layout height if the hidden part is larger, and restores it to
 * full height if not. The last visible height is kept between passes so that unchanged layouts are
 * skipped.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class KeyboardHeightObserver {
    public final View contentView;
    public final FrameLayout.LayoutParams contentLayoutParams;
    public int lastVisibleHeight;

    public KeyboardHeightObserver(final Activity activity) {
        // Takes the first child of the content frame, so the activity's content view must already
        // be set, or getChildAt(0) yields null.
        this.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);

        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                KeyboardHeightObserver keyboardHeightObserver = KeyboardHeightObserver.this;
                keyboardHeightObserver.getClass();
                Rect rect = new Rect();
                View view = keyboardHeightObserver.contentView;
                view.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                // lastVisibleHeight starts at 0, so the first pass with a nonzero frame always
                // runs the resize.
                if (visibleHeight != keyboardHeightObserver.lastVisibleHeight) {
                    Context context = activity;
                    int screenHeight = DensityUtil.getScreenHeight(context);
                    int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    // The status bar dimen is looked up by name and counts as 0 when it is not
                    // found.
                    int fullHeight = screenHeight + (statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0);
                    int hiddenHeight = fullHeight - visibleHeight;
                    int statusBarHeight = statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0;
                    // The keyboard is treated as shown when it covers more than a quarter of the screen.
                    int threshold = fullHeight / 4;
                    FrameLayout.LayoutParams layoutParams = keyboardHeightObserver.contentLayoutParams;
                    // Example: fullHeight 2400, status bar 80, visible 1400 gives hidden 1000.
                    // Then 1000 − 80 = 920, which is more than 600, so the height becomes 2400 −
                    // 920 = 1480.
                    if (hiddenHeight - statusBarHeight > threshold) {
                        layoutParams.height = fullHeight - (hiddenHeight - statusBarHeight);
                    } else {
                        layoutParams.height = fullHeight;
                    }
                    // requestLayout makes the changed LayoutParams height take effect.
                    view.requestLayout();
                    keyboardHeightObserver.lastVisibleHeight = visibleHeight;
                }
            }
        });

        // Set after the listener is registered. The listener only reads it on a later layout pass,
        // by which time it has been assigned.
        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }
}
