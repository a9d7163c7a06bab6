package com.raltevo.simple

/**
 * The space, in px, kept free at the start and at the end of each drawn divider.
 */
class InsetsHolder(val start: Int, val end: Int)
