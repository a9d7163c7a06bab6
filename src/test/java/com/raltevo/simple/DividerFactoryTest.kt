/*
 * Measures the item offsets that DividerFactory's space decoration gives a three-row vertical
 * list, with the first and last edges turned on and off. The helper builds a real RecyclerView
 * with 50-pixel rows and attaches the decoration. It lays the list out at 400 by 800 so the rows
 * exist as children, then asks the decoration for each child's rect.
 */
package com.raltevo.simple

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The spacing that the history lists build with DividerFactory: 14dp around and between rows. */
@RunWith(RobolectricTestRunner::class)
class DividerFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun offsets(drawFirst: Boolean, drawLast: Boolean): List<Rect> {
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { minimumHeight = 50 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 3
        }
        val decoration = DividerFactory(context).apply {
            asSpace = true
            setDividerSize(14)
            this.drawFirst = drawFirst
            this.drawLast = drawLast
        }.buildDivider()
        decoration.attachTo(list)
        // Without measure and layout the list has no child views, and the map below would return
        // an empty list.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        return (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
    }

    @Test
    fun spaceGoesBetweenRowsAndAtTheEdgesOnlyWhenAsked() {
        // The size is expected in dp scaled by density, so at a density of 2.0 the expected offset
        // is 28 pixels.
        val px = (14 * context.resources.displayMetrics.density).toInt()
        // With both edges on, the first row gets space above and below and the other rows only
        // below. With both edges off, the last row gets nothing, so space sits only between rows.
        assertEquals(listOf(Rect(0, px, 0, px), Rect(0, 0, 0, px), Rect(0, 0, 0, px)), offsets(drawFirst = true, drawLast = true))
        assertEquals(listOf(Rect(0, 0, 0, px), Rect(0, 0, 0, px), Rect(0, 0, 0, 0)), offsets(drawFirst = false, drawLast = false))
    }
}
