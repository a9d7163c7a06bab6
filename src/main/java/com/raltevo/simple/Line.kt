/*
 * An inline value class around a list of Cell objects.
 */
package com.raltevo.simple

@JvmInline
value class Line(val cells: List<Cell>)
