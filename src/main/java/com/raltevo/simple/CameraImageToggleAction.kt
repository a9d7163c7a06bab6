/*
 * Click handler that swaps a photo view between the activity's background drawable and the
 * drawable given here. Which one is shown is chosen by the activity's pageIndex, flipped on each
 * click.
 */
package com.raltevo.simple

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.alvolor.android.menu.module.camera.result.CameraResultActivity

class CameraImageToggleAction(
    private val activity: CameraResultActivity,
    private val drawable: Drawable?,
    private val photoView: PhotoView,
    private val matrix: Matrix?,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // This flips 0 to 1 and 1 to 0, and page 1 shows the background.
        activity.pageIndex = 1 - activity.pageIndex
        val shownDrawable = if (activity.pageIndex == 1) activity.backgroundDrawable else drawable

        // If the chosen drawable is null, the image stays as it was even though pageIndex has
        // already flipped.
        shownDrawable?.let {
            photoView.setImageDrawable(it)
            photoView.setDisplayMatrix(matrix)
        }
    }
}
