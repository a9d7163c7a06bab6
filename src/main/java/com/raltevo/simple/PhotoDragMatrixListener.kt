package com.raltevo.simple

import android.graphics.Matrix
import com.github.chrisbanes.photoview.OnViewDragListener
import com.github.chrisbanes.photoview.PhotoView

/**
 * Adds each drag of the result picture to the shared matrix, so switching between the original and
 * the translated picture keeps the place the user moved to.
 */
class PhotoDragMatrixListener(private val view: PhotoView, private val matrix: Matrix) : OnViewDragListener {
    override fun onDrag(dx: Float, dy: Float) {
        matrix.postTranslate(dx, dy)
    }
}
