package com.raltevo.simple

import android.graphics.Rect

/**
 * Item offsets in a one-span list: every item makes room for the divider after it, and the first
 * item for the divider before it too.
 */
class DividerHelper {
    fun applyOffsets(outRect: Rect, grid: Grid, position: Int, sizeOf: (Divider) -> Int) {
        val before = if (position == 0) sizeOf(grid.dividerBefore(0)) else 0
        val after = sizeOf(grid.dividerBefore(position + 1))
        if (grid.orientation.isVertical) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }
}
