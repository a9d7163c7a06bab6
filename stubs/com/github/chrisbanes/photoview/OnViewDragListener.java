package com.github.chrisbanes.photoview;

/**
 * Stand-in for PhotoView's drag listener (PhotoView is not served by Maven Central): told of each
 * move of the picture by a finger, in pixels.
 */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
