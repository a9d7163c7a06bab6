package com.raltevo.simple

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A link in a text drawn in the given colour ("#007AFF"), not underlined.
 */
abstract class ColorClickableSpan(private val color: String) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor(color)
        ds.isUnderlineText = false
    }
}
