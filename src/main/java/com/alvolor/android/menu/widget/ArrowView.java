/*
 * Draws a small filled triangle pointing down, 5dp wide and 2dp tall, in one paint colour that
 * starts as semi-transparent black. The path is built once in the constructor from the size
 * fields. onMeasure always reports exactly that size, and setColor repaints.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ArrowView extends View {
    /**
     * Converted with the system display metrics, not the view's context, and truncated by the
     * cast. For example, 5dp at density 2.75 is 13.75, which becomes 13px.
     */
    public final int arrowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            5, Resources.getSystem().getDisplayMetrics());
    public final int arrowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            2, Resources.getSystem().getDisplayMetrics());
    public final Path path = new Path();
    public final Paint paint;

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path.moveTo(0, 0);
        path.lineTo(arrowWidth, 0);
        // The apex sits at half the width on the bottom edge. Float division keeps the apex
        // centred on odd pixel widths.
        path.lineTo(arrowWidth / 2.0f, arrowHeight);
        path.close();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.parseColor("#80000000"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so layout width and height values cannot change the
        // size. onDraw applies no padding either.
        setMeasuredDimension(arrowWidth, arrowHeight);
    }
}
