package com.raltevo.simple

/**
 * Represents a divider between two [Cell]s. It's specified by its position in the [lines] of the [grid].
 *
 * @constructor Creates a grid's divider.
 */
data class Divider(
    /**
     * The grid to which this divider belongs.
     */
    val grid: Grid,
    /**
     * The X position of the divider.
     */
    val originX: Int,
    /**
     * The Y position of the divider.
     */
    val originY: Int,
    /**
     * The orientation of the divider. It's not necessarily the same as the [grid]'s orientation.
     */
    val orientation: Orientation,
) {

    /**
     * Used to detect if the divider lies on the bottom edge of the [grid].
     */
    val isAtEnd: Boolean
        get() {
            return when {
                // A vertical divider can never be on the bottom edge.
                orientation.isVertical -> false
                // In a vertical grid, a horizontal divider is on the bottom edge only if
                //  its Y position equals the total number of lines.
                grid.orientation.isVertical -> originY == grid.lines.size
                // In a horizontal grid, a horizontal divider is on the bottom edge only if its Y position
                //  equals the number of cells in its line and those cells fill the grid's span count.
                else -> {
                    // In a horizontal grid, lines are indexed by X.
                    val line = grid.lines[originX]
                    originY == line.cells.size && line.cells.spansFillGrid()
                }
            }
        }

    /**
     * Used to detect if the divider lies on the end edge of the [grid].
     */
    val isAtStart: Boolean
        get() {
            return when {
                // A horizontal divider can never be on the end edge.
                orientation.isHorizontal -> false
                // In a horizontal grid, a vertical divider is on the end edge only if
                //  its X position equals the total number of lines.
                grid.orientation.isHorizontal -> originX == grid.lines.size
                // In a vertical grid, a vertical divider is on the end edge only if its X position
                //  equals the number of cells in its line and those cells fill the grid's span count.
                else -> {
                    // In a vertical grid, lines are indexed by Y.
                    val line = grid.lines[originY]
                    originX == line.cells.size && line.cells.spansFillGrid()
                }
            }
        }

    /**
     * The accumulated Span of the [Cell]s present before this [Divider].
     */
    val accumulatedSpan: Int
        get() {
            // Requires the divider to share the grid's orientation, otherwise
            // IllegalArgumentException is thrown.
            if (orientation == grid.orientation) {
                val gridOrientationIsVertical = grid.orientation.isVertical
                // The position along the line equals the number of cells before the divider.
                val precedingCellsCount = if (gridOrientationIsVertical) originX else originY
                val line = grid.lines[if (gridOrientationIsVertical) originY else originX]
                // Example: spans 2, 1, 1 with 2 preceding cells give 2 + 1 = 3.
                return (0 until precedingCellsCount).sumOf { line.cells[it].spanSize }
            } else {
                throw IllegalArgumentException("The accumulated span can be calculated only if the divider has the same orientation of its grid.")
            }
        }

    /**
     * Example: spans 1, 2 and 1 fill a grid whose spanCount is 4.
     */
    fun List<Cell>.spansFillGrid() = sumOf { it.spanSize } == grid.spanCount


    /**
     * True only for a vertical divider at X 0.
     */
    val isBeginningEdge: Boolean
        get() {
            return orientation.isVertical && originX == 0
        }
    /**
     * True only for a horizontal divider at Y 0.
     */
    val isTopEdge: Boolean
        get() {
            return orientation.isHorizontal && originY == 0
        }
}
