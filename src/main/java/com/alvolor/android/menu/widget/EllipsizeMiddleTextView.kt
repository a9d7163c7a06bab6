/*
 * Shrinks text that runs past maxLines by cutting it in the middle of the last visible line and
 * joining the head to the end of the whole text with an ellipsis. onMeasure runs the normal
 * measure, finds the last visible line, and keeps the text up to a little past its midpoint. It
 * then asks fitTailCount how many trailing characters, plus the ellipsis, fill the space left on
 * that line. The result is written back into text.
 */
package com.alvolor.android.menu.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EllipsizeMiddleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val ellipsis = "..."

    /**
     * 逐个增减尾部字符数，直到省略号加尾部内容的宽度贴近目标宽度
     */
    fun fitTailCount(tailCount: Int, lastWidth: Float, targetWidth: Float): Int {
        // Each call measures the ellipsis plus the last tailCount characters. tailCount must not
        // exceed the text length.
        val ellipsizeTail = ellipsis + text.subSequence(text.length - tailCount, text.length)
        val tailWidth = Layout.getDesiredWidth(ellipsizeTail, paint)
        return if (tailWidth < targetWidth) {
            // If the previous width was too wide and this one fits, the first count that fits
            // after shrinking is returned. Otherwise the count keeps growing.
            if (lastWidth > targetWidth) tailCount else fitTailCount(tailCount + 1, tailWidth, targetWidth)
        } else {
            if (lastWidth < targetWidth) {
                // A lastWidth of 0 marks the first call, which shrinks when the width is already
                // too wide. On a later call it means the previous count fit, so growing stops at
                // the first count that reaches the target.
                if (lastWidth == 0f && tailCount > 0) fitTailCount(tailCount - 1, tailWidth, targetWidth) else tailCount
            } else {
                // Keeps shrinking while the tail is too wide, and stops at zero characters.
                if (tailCount > 0) fitTailCount(tailCount - 1, tailWidth, targetWidth) else tailCount
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (lineCount > maxLines) {
            val textLength = text.length
            // Requires maxLines of at least 2, because line maxLines - 2 must exist.
            val lastSecondLineEnd = layout.getLineEnd(maxLines - 2)
            val lastLineEnd = layout.getLineEnd(maxLines - 1)
            val lastLineLength = lastLineEnd - lastSecondLineEnd
            // 取最后一行文字长度的一半再多一点：单数时向上取整，双数时加一
            val oddLength = if (lastLineLength % 2 == 1) {
                (lastLineLength + 1) / 2
            } else {
                // A last line of 9 characters gives (9 + 1) / 2 = 5, and one of 8 gives 8 / 2 + 1
                // = 5.
                lastLineLength / 2 + 1
            }
            // 尾部显示内容开始的序号
            val tailBeginPos = lastSecondLineEnd + oddLength
            // The target is the width of the part of the last line that is being dropped, so the
            // ellipsis and tail take its place.
            val tailCount = fitTailCount(oddLength, 0f, Layout.getDesiredWidth(text.subSequence(
                tailBeginPos,lastLineEnd), paint))
            val before = text.subSequence(0, tailBeginPos).toString()
            val tail = text.subSequence(
                textLength - tailCount,
                textLength
            )
            // The ellipsis is part of the text itself, so it is included when the view measures
            // again.
            text = before + ellipsis + tail
        }
    }
}
