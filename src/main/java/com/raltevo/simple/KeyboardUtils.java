/*
 * Soft-keyboard helpers. Both hide methods ask InputMethodManager to hide the keyboard from a
 * window token, either the focused view of an activity or a given view. getKeyboardHeight
 * estimates the keyboard height from how much of the decor view the visible frame leaves
 * uncovered. It subtracts an offset remembered in a static field, which is shared by every caller.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class KeyboardUtils {
    /**
     * The most recent covered height small enough to count as system bars. Later keyboard heights
     * are reduced by it.
     */
    public static int lastKeyboardHeight;

    public interface KeyboardListener {
    }

    public static void hideKeyboard(@Nullable Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            View currentFocus = activity.getCurrentFocus();
            // Does nothing without a focused view, since the token comes from that view.
            if (currentFocus != null && imm != null) {
                // Flag 2 is HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            }
        }
    }

    // Returns the covered height beyond the last height that only system bars took, or 0 while no keyboard is shown.
    public static int getKeyboardHeight(@Nullable Window window) {
        int i;
        if (window == null) {
            return 0;
        }
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        decorView.getBottom();
        // Example: decor bottom 2400 and visible bottom 2268 give 132.
        int abs = Math.abs(decorView.getBottom() - rect.bottom);
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(decorView);
        if (rootWindowInsets == null) {
            i = 0;
        } else {
            Insets insetsIgnoringVisibility = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
            i = Math.abs(insetsIgnoringVisibility.bottom - insetsIgnoringVisibility.top);
        }
        // Example: a navigation inset of 132 plus a bar height of 63 gives a limit of 195. Since
        // 132 ≤ 195, 132 is remembered and 0 is returned. A later visible bottom of 1368 gives
        // 1032, which is above 195, so the result is 1032 − 132 = 900.
        if (abs <= i + DensityUtil.getBarHeight(decorView)) {
            lastKeyboardHeight = abs;
            return 0;
        }
        return abs - lastKeyboardHeight;
    }

    public static void hideKeyboardFromView(@Nullable View view) {
        // A null view does nothing. Otherwise the view's own context supplies the service.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }
}
