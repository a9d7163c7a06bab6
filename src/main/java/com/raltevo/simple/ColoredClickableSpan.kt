/*
 * Base for clickable text spans drawn in one colour with no underline or shadow. The default
 * colour is 0xFF2782FF, and subclasses supply the click action.
 */
package com.raltevo.simple

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 彩色的可点击文本
 */
abstract class ColoredClickableSpan(
    val color: Int = 0xFF2782FF.toInt(),
) : ClickableSpan() {

    // The argument is ignored; this form always uses grey #666666
    constructor(marker: Any?) : this(Color.parseColor("#666666"))

    override fun updateDrawState(ds: TextPaint) {
        // super runs first so that the colour and style set here replace the link defaults it
        // applies.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
