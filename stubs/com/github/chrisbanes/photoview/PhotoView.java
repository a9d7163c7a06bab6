package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (a zoomable ImageView; not served by Maven Central): the picture starts
 * fitted to the view; one finger drags it, two fingers zoom it between the minimum scale and three
 * times the fitted size, a double tap switches between the minimum and the medium scale and a
 * single tap is a click. The display matrix is the view's image matrix: the fitted placement
 * followed by the user's moves, which setDisplayMatrix replaces (as PhotoView's supplementary
 * matrix).
 */
public class PhotoView extends ImageView {
    private static final float MAXIMUM_SCALE = 3f;

    private final Matrix display = new Matrix();
    private final Matrix fitted = new Matrix();
    private final float[] values = new float[9];
    private float fittedScale = 1f;
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private OnViewDragListener dragListener;
    private OnScaleChangedListener scaleListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                display.postTranslate(-distanceX, -distanceY);
                setImageMatrix(display);
                if (dragListener != null) {
                    dragListener.onDrag(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = currentScale() < mediumScale - 0.01f ? mediumScale : minimumScale;
                zoomBy(target / currentScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets the picture of android:src before this class has its fields.
        if (display != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Shows the picture fitted and then moved by the given matrix; false when there is no picture. */
    public boolean setDisplayMatrix(Matrix matrix) {
        if (matrix == null || getDrawable() == null) {
            return false;
        }
        display.set(fitted);
        display.postConcat(matrix);
        setImageMatrix(display);
        return true;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        dragListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleListener = listener;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float scale) {
        minimumScale = scale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public void setMediumScale(float scale) {
        mediumScale = scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        display.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            display.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        fitted.set(display);
        display.getValues(values);
        fittedScale = values[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X];
        setImageMatrix(display);
    }

    private float currentScale() {
        display.getValues(values);
        return values[Matrix.MSCALE_X] / fittedScale;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = currentScale();
        float clamped = Math.max(minimumScale, Math.min(MAXIMUM_SCALE, scale * factor)) / scale;
        display.postScale(clamped, clamped, focusX, focusY);
        setImageMatrix(display);
        if (scaleListener != null) {
            scaleListener.onScaleChange(clamped, focusX, focusY);
        }
    }
}
