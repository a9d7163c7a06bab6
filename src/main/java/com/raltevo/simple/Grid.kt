package com.raltevo.simple

/**
 * The items of a list as [lines] of [Cell]s; a vertical grid's lines are its rows.
 */
class Grid(val spanCount: Int, val orientation: Orientation, val lines: List<Line>) {

    /**
     * The divider before the line at [index]; index lines.size is the one after the last line.
     */
    fun dividerBefore(index: Int): Divider =
        if (orientation.isVertical) Divider(this, 0, index, Orientation.HORIZONTAL)
        else Divider(this, index, 0, Orientation.VERTICAL)
}
