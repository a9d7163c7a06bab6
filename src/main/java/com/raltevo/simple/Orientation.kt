package com.raltevo.simple

/**
 * The direction of a [Grid] or of a [Divider].
 */
enum class Orientation {
    HORIZONTAL, VERTICAL;

    val isHorizontal: Boolean get() = this == HORIZONTAL
    val isVertical: Boolean get() = this == VERTICAL
}
