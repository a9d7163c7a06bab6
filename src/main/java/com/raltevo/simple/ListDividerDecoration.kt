/*
 * Draws a divider after each RecyclerView item except the last adapter item, for vertical or
 * horizontal lists. getItemOffsets reserves dividerSize pixels below or to the right of every
 * other item, and onDraw paints the divider drawable into that reserved strip, choosing the
 * vertical or horizontal routine by orientation. Orientation, drawable and size are read once from
 * the builder at construction.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表分割线装饰器
 * 支持水平和垂直方向绘制分割线，最后一个子项不留分割线间距。
 */
class ListDividerDecoration(builder: ListDividerBuilder) : RecyclerView.ItemDecoration() {

    /**
     * Compared only against RecyclerView.VERTICAL, so any other value takes the horizontal path.
     */
    val orientation: Int = builder.orientation
    val divider: Drawable = builder.divider
    val dividerSize: Int = builder.dividerSize

    /**
     * Scratch rectangle that getDecoratedBoundsWithMargins refills for each child drawn, reused
     * across children and frames so no Rect is created per draw.
     */
    val bounds: Rect = Rect()

    /**
     * Example: with 5 items, positions 0 to 3 get dividerSize at the bottom (vertical) or right
     * (horizontal), and position 4 gets no offset. A child with no adapter position (-1) matches
     * the last-item case only when itemCount is 0.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount: Int = parent.adapter?.itemCount ?: 0

        if (orientation == RecyclerView.VERTICAL) {
            parent.getChildAdapterPosition(view)
            when (position) {
                itemCount - 1 -> outRect.set(0, 0, 0, 0)
                else -> outRect.set(0, 0, 0, dividerSize)
            }
        } else {
            when (position) {
                itemCount - 1 -> outRect.set(0, 0, 0, 0)
                else -> outRect.set(0, 0, dividerSize, 0)
            }
        }
    }

    /**
     * With no layout manager there is nothing laid out, so no divider is drawn.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * 绘制垂直方向分割线
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        c.save()
        val paddingLeft = 0
        val paddingRight = 0
        val left: Int
        val right: Int
        // When clipping to padding, dividers span only the padded width and the canvas is clipped
        // to the padded area, so nothing is painted into the padding; otherwise they span the full
        // width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + paddingLeft
            right = parent.width - parent.paddingRight - paddingRight
            c.clipRect(
                left, parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount: Int = parent.childCount
        val sizeH = dividerSize
        for (i in 0 until childCount) {
            when (parent.getChildAdapterPosition(parent.getChildAt(i))) {
                // This skips the last adapter item, which has no reserved offset.
                (parent.adapter?.itemCount ?: 0) - 1 -> {}
                else -> {
                    val child: View = parent.getChildAt(i)
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // The divider covers the last dividerSize pixels of the decorated bounds,
                    // which is the strip getItemOffsets reserved; adding translationY keeps it
                    // moving with an animated child.
                    val b: Int = bounds.bottom + Math.round(child.translationY)
                    divider.setBounds(left, b - sizeH, right, b)
                    divider.draw(c)
                }
            }
        }
        c.restore()
    }

    /**
     * 绘制水平方向分割线
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        c.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount: Int = parent.childCount
        val sizeW = dividerSize
        // In horizontal mode a divider is drawn after every child except the last adapter item.
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Same rule as the vertical case: the divider fills the rightmost dividerSize pixels
            // of the decorated bounds, shifted by the child's translationX.
            val r: Int = bounds.right + Math.round(child.translationX)
            divider.setBounds(r - sizeW, top, r, bottom)
            divider.draw(c)
        }
        c.restore()
    }

    companion object {
        val ATTRS: IntArray = intArrayOf(android.R.attr.listDivider)
    }
}
