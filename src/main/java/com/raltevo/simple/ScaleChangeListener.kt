package com.raltevo.simple

import android.graphics.Matrix
import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.github.chrisbanes.photoview.PhotoView

/**
 * Adds each zoom step of the result picture to the shared matrix, so switching pictures keeps the
 * zoom.
 */
class ScaleChangeListener(private val view: PhotoView, private val matrix: Matrix) : OnScaleChangedListener {
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
    }
}
