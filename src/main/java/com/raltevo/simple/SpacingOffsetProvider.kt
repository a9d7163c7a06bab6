/*
 * Resolves a divider's pixel size. It uses fixedSize when set, else the drawable's intrinsic
 * height for horizontal dividers or its width otherwise. When that value is -1 (no intrinsic
 * size), it falls back to defaultSize, which is 1dp rounded, e.g. 3 px at density 2.625.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import kotlin.math.roundToInt

class SpacingOffsetProvider(
    context: Context,
    @Px @VisibleForTesting val fixedSize: Int?,
) : DividerProvider {

    @Px
    val defaultSize: Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            context.resources.displayMetrics
        ).roundToInt()

    @Px
    override fun resolveSize(grid: Grid, divider: Divider, dividerDrawable: Drawable): Int {
        return fixedSize
            ?: dividerDrawable.run { if (divider.orientation.isHorizontal) intrinsicHeight else intrinsicWidth }
                .takeIf { it != -1 } ?: defaultSize
    }
}
