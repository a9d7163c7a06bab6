/*
 * CardView that draws a rounded outline on top of its content, with a vertical gradient colour.
 * The colours and sizes come from XML attributes, with built-in defaults. The outline is redrawn
 * on every dispatchDraw, using the current size and the card radius.
 */
package com.alvolor.android.menu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.alvolor.android.menu.R
import com.raltevo.simple.ScreenUtils

class RoundCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    /**
     * The paint's line width is fixed at 1dp. The strokeWidth field only insets the outline
     * rectangle.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = ScreenUtils.dpToPx(1f)
        style = Paint.Style.STROKE
    }
    private var strokeWidth: Float = ScreenUtils.dpToPx(1f)
    private var cornerRadius: Float = ScreenUtils.dpToPx(10f)
    private var gradientStartColor: Int = Color.parseColor("#CCCB9F9A")
    private var gradientEndColor: Int = Color.parseColor("#99CB9F9A")

    init {
        // Attributes absent from XML keep the same defaults as the field initialisers.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCardView, 0, 0)

        gradientStartColor = typedArray.getColor(R.styleable.RoundCardView_gradientStartColor, Color.parseColor("#CCCB9F9A"))
        gradientEndColor = typedArray.getColor(R.styleable.RoundCardView_gradientEndColor, Color.parseColor("#99CB9F9A"))
        strokeWidth = typedArray.getDimension(R.styleable.RoundCardView_strokeWidth, ScreenUtils.dpToPx(1f))
        cornerRadius = typedArray.getDimension(R.styleable.RoundCardView_strokeRadius, ScreenUtils.dpToPx(10f))
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The outline is drawn after the children so that it sits on top of them.
        super.dispatchDraw(canvas)
        // At draw time the card's own radius replaces the value read from the strokeRadius
        // attribute.
        cornerRadius = radius
        // The gradient is rebuilt each frame, so it spans the current height, from the start
        // colour at the top to the end colour at the bottom.
        strokePaint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
        // Draw stroke
        canvas?.drawRoundRect(RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2), cornerRadius, cornerRadius, strokePaint)

    }
}
