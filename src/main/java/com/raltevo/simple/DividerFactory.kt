/*
 * Assembles a DividerSpec for list dividers by reading theme attributes one at a time and
 * recycling each TypedArray right after use. Fields set on the factory win over the theme: a true
 * asSpace skips the theme flag, and a non-null provider skips the theme size. The drawable falls
 * back from the divider attribute to android:listDivider and then to an empty ColorDrawable, so
 * building never fails for lack of one.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import com.alvolor.android.menu.R
import kotlin.math.roundToInt

class  DividerFactory(val context: Context) {
    /**
     * When null, buildDivider takes the size from the theme instead.
     */
    var provider: DividerProvider? = null
    var asSpace = false
    var drawFirst = false
    var drawLast = false

    @JvmOverloads
    fun setDividerSize(size: Int) {
        // Converts dp to pixels and rounds: size 2 at density 2.75 gives 5.5, which rounds to 6.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), context.resources.displayMetrics
        ).roundToInt()
        provider = SpacingOffsetProvider(context, px)
    }
    fun buildDivider(): DividerSpec {
        val asSpace = asSpace || run {
            val array = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerAsSpace))
            val useSpace = array.getBoolean(0, false)
            array.recycle()
            useSpace
        }

        val drawable = run {
            val array = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerDrawable))
            val drawableRes = array.getDrawable(0) ?: run {
                val listDividerArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
                val drawableRes = listDividerArray.getDrawable(0)
                listDividerArray.recycle()
                drawableRes
            }

            array.recycle()

            // Without any drawable, space mode uses an empty ColorDrawable quietly. Otherwise the
            // message goes to DividerLog.logger if one is set.
            drawableRes ?: if (asSpace) ColorDrawable() else {
                val message = "Can't render the divider without a color/drawable. Specify " +
                        "\"recyclerViewDividerDrawable\" or \"android:listDivider\" in the theme or set a color/drawable in this ${DividerFactory::class.java.simpleName}."
                DividerLog.logger?.invoke(message)
                ColorDrawable()
            }
        }

        val renderer = DrawableDividerProvider(drawable)

        val insetsHolder = run {
            val startArray = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetStart))
            val start = startArray.getDimensionPixelSize(0, 0)
            startArray.recycle()
            val endArray = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerInsetEnd))
            val end = endArray.getDimensionPixelSize(0, 0)
            endArray.recycle()
            InsetsHolder(start, end)
        }

        val dividerProvider = this.provider ?: run {
            val array = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerSize))
            // -1 marks a missing attribute and becomes a null size for SpacingOffsetProvider.
            val size = array.getDimensionPixelSize(0, -1).takeIf { it != -1 }
            array.recycle()
            SpacingOffsetProvider(context, size)
        }

        val tintProvider = run {
            val array = context.obtainStyledAttributes(intArrayOf(R.attr.recyclerViewDividerTint))
            // Only the default color of the state list is kept, and it is null when the attribute
            // is unset.
            val tint = array.getColorStateList(0)?.defaultColor
            array.recycle()
            TintProvider(tint)
        }

        // drawFirst and drawLast are read here, so set them before building.
        val visibility = DividerVisibility(drawFirst, drawLast)
        val helper = DividerHelper()
        val drawer = DividerDrawer()

        return DividerSpec(asSpace, renderer, insetsHolder, dividerProvider, tintProvider, visibility, helper, drawer)
    }


}
