/*
 * Computes and draws dividers for a RecyclerView whose items each take a whole line. grid builds a
 * Grid with one single-cell Line per item, or takes it from drawer's cache keyed by span 1 and
 * item count. applyOffsets asks DividerHelper for the gap around one item, and drawOverlay repeats
 * that for each visible child to paint tinted drawables into those gaps. markDecorationsDirty
 * empties the cache so the next pass rebuilds the grid.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The decoration that [DividerFactory] builds for a list with one item a line: a divider of the
 * provider's size around each item, left empty when [asSpace], else drawn with the tinted drawable.
 */
class DividerSpec(
    asSpace: Boolean,
    private val renderer: DrawableDividerProvider,
    private val insets: InsetsHolder,
    private val sizeProvider: DividerProvider,
    private val tintProvider: TintProvider,
    private val visibility: DividerVisibility,
    private val helper: DividerHelper,
    private val drawer: DividerDrawer,
) : SectionItemDecoration(asSpace) {

    /**
     * The cache key is the item count alone, so a change of orientation keeps the cached grid
     * until markDecorationsDirty clears it.
     */
    private fun grid(layoutManager: RecyclerView.LayoutManager, itemCount: Int): Grid {
        drawer.getTile(1, itemCount)?.let { return it }
        // Any layout manager that is not a LinearLayoutManager counts as vertical.
        val horizontal = (layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        val orientation = if (horizontal) Orientation.HORIZONTAL else Orientation.VERTICAL
        return Grid(1, orientation, List(itemCount) { Line(listOf(Cell(1))) }).also { drawer.putTile(1, itemCount, it) }
    }

    /**
     * A hidden divider takes no space; otherwise the provider sizes it from the drawable the
     * renderer gives for it.
     */
    private fun sizeOf(grid: Grid, divider: Divider): Int =
        if (visibility.isVisible(divider)) sizeProvider.resolveSize(grid, divider, renderer.getDrawable(divider, grid)) else 0

    override fun markDecorationsDirty() {
        // Cleared before the base version runs, so the next layout pass rebuilds the grids.
        drawer.clear()
        super.markDecorationsDirty()
    }

    override fun applyOffsets(layoutManager: RecyclerView.LayoutManager, outRect: Rect, view: View, itemCount: Int, position: Int) {
        val grid = grid(layoutManager, itemCount)
        helper.applyOffsets(outRect, grid, position) { sizeOf(grid, it) }
    }

    override fun drawOverlay(canvas: Canvas, parent: RecyclerView, layoutManager: RecyclerView.LayoutManager, itemCount: Int) {
        val grid = grid(layoutManager, itemCount)
        val offsets = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips children with no adapter position, such as removed items, and positions past
            // itemCount.
            if (position == RecyclerView.NO_POSITION || position >= itemCount) continue
            // Same sizes applyOffsets gave the item, so each drawable fills exactly its gap: for
            // item 0 with 4-pixel dividers, top and bottom are both 4.
            helper.applyOffsets(offsets, grid, position) { sizeOf(grid, it) }
            // The divider after this item is dividerBefore(position + 1); the leading one is drawn
            // only when offsets has room for it, which DividerHelper gives only at position 0.
            val drawable = tintProvider.tinted(renderer.getDrawable(grid.dividerBefore(position + 1), grid))
            val leading = tintProvider.tinted(renderer.getDrawable(grid.dividerBefore(position), grid))
            if (grid.orientation.isVertical) {
                // Insets shorten the divider at both ends across the list's width.
                val left = child.left + insets.start
                val right = child.right - insets.end
                // The example's first item gets its leading divider from child.top - 4 to
                // child.top.
                if (offsets.top > 0) leading.setBounds(left, child.top - offsets.top, right, child.top).also { leading.draw(canvas) }
                if (offsets.bottom > 0) drawable.setBounds(left, child.bottom, right, child.bottom + offsets.bottom).also { drawable.draw(canvas) }
            } else {
                // In a horizontal list the insets trim the divider's top and bottom instead.
                val top = child.top + insets.start
                val bottom = child.bottom - insets.end
                if (offsets.left > 0) leading.setBounds(child.left - offsets.left, top, child.left, bottom).also { leading.draw(canvas) }
                if (offsets.right > 0) drawable.setBounds(child.right, top, child.right + offsets.right, bottom).also { drawable.draw(canvas) }
            }
        }
    }
}
