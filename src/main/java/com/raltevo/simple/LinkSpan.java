/*
 * A clickable text span drawn in a fixed blue with no underline. Subclasses supply the click
 * handling.
 */
package com.raltevo.simple;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class LinkSpan extends ClickableSpan {
    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(@NonNull TextPaint textPaint) {
        // The super call applies the default link style first, so the color and underline settings
        // after it override that style.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#4C84FC"));
        textPaint.setUnderlineText(false);
    }
}
