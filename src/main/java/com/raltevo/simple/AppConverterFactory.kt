package com.raltevo.simple

import android.content.Context
import androidx.annotation.Px
import java.io.IOException
import kotlin.math.roundToInt
import okhttp3.ResponseBody

class AppConverterFactory @JvmOverloads constructor() : GridModelAdapter,
    PageDataSelector<ResponseBody, Int>, ResultAdapter {
    @Px
    override fun getOffset(
        grid: Grid,
        divider: Divider,
        dividerSide: Side,
        @Px dividerSize: Int,
    ): Int {

        // Dividers on the edges of the grid keep their whole size.
        if (divider.isTopEdge || divider.isAtEnd || divider.isBeginningEdge || divider.isAtStart) return dividerSize

        val gridOrientation = grid.orientation

        // The leading side along the grid's orientation gets no offset.
        if (gridOrientation.isVertical && dividerSide == Side.TOP
            || gridOrientation.isHorizontal && dividerSide == Side.START
        ) {
            return 0
        }

        // The trailing side along the grid's orientation keeps the whole size.
        else if (gridOrientation.isVertical && dividerSide == Side.BOTTOM ||
            (gridOrientation.isHorizontal && dividerSide == Side.END)
        ) {
            return dividerSize
        }

        // Leading sides use the span before the divider; trailing sides use one less.
        val spanIndex = when (dividerSide) {
            Side.TOP, Side.START -> divider.accumulatedSpan
            else -> divider.accumulatedSpan - 1
        }

        // The number of divisions inside the container.
        val containerDivisions = grid.spanCount

        // The step interval of the divisions inside the container.
        val interval = dividerSize / containerDivisions.toFloat()
        // Example: dividerSize 8 and spanCount 4 give interval 2; spanIndex 1 gives offset 2.
        val offset = spanIndex * interval

        // The position of the last division.
        val end = (containerDivisions - 1) * interval
        // Trailing sides measure back from the last division: with the example above, end is 6, so
        // offset 2 becomes 4.
        val coordinate = when (dividerSide) {
            Side.TOP, Side.START -> offset
            else -> end - offset
        }
        // A value exactly halfway between two ints is rounded down on the leading sides and up on the trailing ones.
        val intPart = coordinate.toInt()
        // The right-hand side equals intPart + 0.5, for example 2.5 when intPart is 2.
        return if (coordinate == (2 * intPart + 1) / 2f) {
            if (dividerSide == Side.TOP || dividerSide == Side.START) intPart else intPart + 1
        } else {
            coordinate.roundToInt()
        }
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Int {
        // Throws NumberFormatException if the body is not a decimal integer.
        return Integer.valueOf(value.string())
    }

    override fun adapt(container: DependencyContainer): Any {
        val registry = container.get(ComponentRegistry::class.java)
        return DefaultComponent()
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        var cachedBoolean: Boolean? = null

        @JvmField
        val instance = AppConverterFactory()

        @JvmField
        val defaultInstance = AppConverterFactory()
    }
}
