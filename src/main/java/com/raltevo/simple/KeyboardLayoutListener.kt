/*
 * Tracks soft-keyboard height on each global layout pass and resizes the text-translation
 * fragment's result area to match. lastHeight is a one-element array owned by the caller, so the
 * last seen height persists across callbacks and work runs only when it changes. A shown keyboard
 * lifts the bottom divider by its height and animates the result area to fit above it; a hidden
 * one restores the 160dp default while the result container is not visible.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

    class KeyboardLayoutListener(
        @JvmField val window: Window,
        @JvmField val lastHeight: IntArray,
        fragmentRef: CallbackDispatcher
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * The dispatcher is stored under the listener type and cast back on each change; its
         * target must be a HomeTextTranslationFragment.
         */
        @JvmField
        val keyboardListener: KeyboardUtils.KeyboardListener = fragmentRef

        override fun onGlobalLayout() {
            val keyboardHeight = KeyboardUtils.getKeyboardHeight(window)
            if (lastHeight[0] != keyboardHeight) {
                val fragment = (keyboardListener as CallbackDispatcher).target as HomeTextTranslationFragment
                val binding = fragment.binding
                if (binding != null) {
                    val divider = binding.bottomDivider
                    val visibleDividerBottomMargin = keyboardHeight
                    val params = divider.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = visibleDividerBottomMargin
                    divider.layoutParams = params
                    if (visibleDividerBottomMargin > 0) {
                        val dividerLocation = IntArray(2).also { divider.getLocationOnScreen(it) }
                        val dividerTop = dividerLocation[1] - visibleDividerBottomMargin
                        val contentLocation = IntArray(2).also { binding.contentLayout.getLocationOnScreen(it) }
                        // Example at density 3: divider at y 1500 with an 800px keyboard gives
                        // dividerTop 700; content top 200, height 300 and 450px for 150dp give 700
                        // - 200 + 450 - 300 = 650, which exceeds the 480px (160dp) floor applied
                        // next.
                        val targetHeight = dividerTop - contentLocation[1] +
                                DensityUtil.dpToPx(150f) -
                                binding.contentLayout.height
                        fragment.animateResultHeight(DensityUtil.dpToPx(160f).coerceAtLeast(targetHeight), true)
                    } else {
                        // Restore the default height only while the result area exists and is hidden
                        val resultArea = fragment.binding?.frameContainer
                        if (resultArea != null && resultArea.visibility != View.VISIBLE) {
                            fragment.animateResultHeight(DensityUtil.dpToPx(160f), false)
                        }
                    }
                }
                lastHeight[0] = keyboardHeight
            }
        }
    }
