/*
 * Layer that fills a rectangle from (0,0) to (layer.b_6, layer.c) with the layer colour d. The a
 * method reports that rectangle, mapped through transformMatrix, as the bounds. The d method
 * stores a colour filter for the rd0.a_8 key. The l method draws the four mapped corners as a
 * closed path, with an alpha combined from the colour, the layer value and the parent alpha.
 */
package com.raltevo.simple;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

/*
 * 绘制层 SolidColorContent : 用图层颜色填充图层矩形区域。
 * */
public final class SolidColorContent extends l9 {
    public final l90 layer;
    @Nullable
    public ValueCallbackAnimation colorFilter;
    public final CompatPaint paint;
    public final float[] points;
    public final RectF rect;
    public final Path path;

    public SolidColorContent(kd0 lottieDrawable, l90 layerModel) {
        super(lottieDrawable, layerModel);
        RectF rectF = new RectF();
        this.rect = rectF;
        this.paint = new CompatPaint();
        this.points = new float[8];
        this.path = new Path();
        this.layer = layerModel;
        // Alpha starts at 0, and l sets the real alpha before any draw.
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layerModel.d);
    }

    @Override
    public final void a(RectF rectF, Matrix matrix, boolean z) {
        super.a(rectF, matrix, z);
        this.rect.set(0.0f, 0.0f, this.layer.b_6, this.layer.c);
        this.transformMatrix.mapRect(this.rect);
        rectF.set(this.rect);
    }

    @Override
    public final void d(@Nullable RangeTransformer RangeTransformer, Object obj) {
        super.d(RangeTransformer, obj);
        // Any other key reaches only the superclass.
        if (obj == rd0.a_8) {
            if (RangeTransformer == null) {
                this.colorFilter = null;
            } else {
                this.colorFilter = new ValueCallbackAnimation(RangeTransformer, null);
            }
        }
    }

    @Override
    public final void l(Canvas canvas, Matrix matrix, int i) {
        l90 layerModel = this.layer;
        int alpha = Color.alpha(layerModel.d);
        if (alpha == 0) {
            return;
        }
        j9<Integer, Integer> baseKeyframeAnimation = this.a_16.e;
        // The colour alpha, the a_16.e value taken as a percentage (100 when absent) and the
        // parent alpha i are multiplied, then truncated. Alpha 255 with 50 and i 255 gives 127;
        // alpha 128 with 100 and i 128 gives 64.
        int intValue = (int) (alpha / 255.0f * (baseKeyframeAnimation == null ? 100 : baseKeyframeAnimation.f().intValue()) / 100.0f * (i / 255.0f) * 255.0f);
        CompatPaint CompatPaint = this.paint;
        CompatPaint.setAlpha(intValue);
        ValueCallbackAnimation ValueCallbackAnimation = this.colorFilter;
        if (ValueCallbackAnimation != null) {
            CompatPaint.setColorFilter((ColorFilter) ValueCallbackAnimation.f());
        }
        // A result truncated to 0 skips the path work entirely.
        if (intValue > 0) {
            float[] points = this.points;
            points[0] = 0.0f;
            points[1] = 0.0f;
            points[2] = layerModel.b_6;
            points[3] = 0.0f;
            points[4] = layerModel.b_6;
            points[5] = layerModel.c;
            points[6] = 0.0f;
            points[7] = layerModel.c;
            // Mapping all four corners, rather than a mapped rectangle, keeps the matrix's
            // rotation and skew in the drawn shape.
            matrix.mapPoints(points);
            Path path = this.path;
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, CompatPaint);
        }
    }
}
