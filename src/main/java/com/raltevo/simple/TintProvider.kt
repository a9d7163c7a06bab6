package com.raltevo.simple

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints the divider drawable with [tint]; a null tint leaves the drawable as it is.
 */
class TintProvider(val tint: Int?) {
    fun tinted(drawable: Drawable): Drawable = tint?.let {
        DrawableCompat.wrap(drawable.mutate()).apply { DrawableCompat.setTint(this, it) }
    } ?: drawable
}
