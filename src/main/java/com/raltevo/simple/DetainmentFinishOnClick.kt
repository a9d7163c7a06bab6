/*
 * Click handler that finishes the given DetainmentVipActivity, whichever view was clicked.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity

class DetainmentFinishOnClick(
    private val activity: DetainmentVipActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}
