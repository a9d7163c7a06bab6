/*
 * CardView whose corners are rounded one by one by clipping its drawing to a rounded rectangle.
 * The four radii are read once from the RadiusCardView styleable, and CardView's own uniform
 * radius is zeroed. onDraw rebuilds the clip path from the current drawing bounds on every frame,
 * so it follows size and scroll changes without extra state.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.alvolor.android.menu.R;

public class RadiusCardView extends CardView {

    /**
     * 裁切区域
     */
    public final Path clipPath;
    public final Rect drawingRect;
    public final RectF roundRect;

    /**
     * 左上角圆角
     */
    public final float topLeftRadius;

    /**
     * 右上角圆角
     */
    public final float topRightRadius;

    /**
     * 右下角圆角
     */
    public final float bottomRightRadius;

    /**
     * 左下角圆角
     */
    public final float bottomLeftRadius;

    public RadiusCardView(@NonNull Context context) {
        this(context, null);
    }

    public RadiusCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RadiusCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipPath = new Path();
        drawingRect = new Rect();
        roundRect = new RectF();

        float radius = 0.0f;
        // With CardView's radius at zero, the corner shape comes only from the clip in onDraw.
        setRadius(radius);

        // 获取圆角属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);

        // The indices follow the generated styleable array order, not the corner order used in
        // onDraw.
        topLeftRadius = array.getDimension(2, 0);
        topRightRadius = array.getDimension(3, 0);
        bottomRightRadius = array.getDimension(1, 0);
        bottomLeftRadius = array.getDimension(0, 0);
        array.recycle();

        // A ViewGroup skips onDraw while it has no background, so setting one makes onDraw, and
        // with it the clip, run. The default ColorDrawable paints nothing visible.
        setBackground(new ColorDrawable());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The drawing rect includes the scroll offset, so the clip follows the visible area.
        getDrawingRect(drawingRect);
        roundRect.top = drawingRect.top;
        roundRect.bottom = drawingRect.bottom;
        roundRect.left = drawingRect.left;
        roundRect.right = drawingRect.right;
        // addRoundRect takes x and y radius pairs clockwise from the top left, and equal pairs
        // give circular corners. For example, topLeft 8 and the rest 0 rounds only the top-left
        // corner.
        float[] radiusArray = new float[8];
        radiusArray[0] = radiusArray[1] = topLeftRadius;
        radiusArray[2] = radiusArray[3] = topRightRadius;
        radiusArray[4] = radiusArray[5] = bottomRightRadius;
        radiusArray[6] = radiusArray[7] = bottomLeftRadius;
        clipPath.reset();
        clipPath.addRoundRect(roundRect, radiusArray, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }


}
