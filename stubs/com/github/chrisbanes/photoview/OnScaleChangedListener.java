package com.github.chrisbanes.photoview;

/**
 * Stand-in for PhotoView's scale listener (PhotoView is not served by Maven Central): told of each
 * zoom step, by its factor and around which point.
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
