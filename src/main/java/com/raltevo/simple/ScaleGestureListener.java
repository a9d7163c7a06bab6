/*
 * Forwards pinch scale changes from a ScaleGestureDetector to the owner's listener, which is cast
 * to ZoomScaleHandler.
 */
package com.raltevo.simple;

import android.view.ScaleGestureDetector;

public final class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final PhotoTouchHandler owner;

    public ScaleGestureListener(PhotoTouchHandler handler) {
        this.owner = handler;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // NaN or infinite factors return false. The detector then treats the event as unhandled
        // and keeps accumulating the gesture into the next event.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // Negative factors are not forwarded but are still reported as handled.
        if (scaleFactor >= 0.0f) {
            ((ZoomScaleHandler) this.owner.listener).onScaleChange(scaleFactor, detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    /**
     * Returning true lets the detector go on reporting this gesture.
     */
    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
