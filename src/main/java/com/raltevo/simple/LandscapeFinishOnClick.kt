/*
 * Keeps the activity given at construction, and each call finishes that activity while ignoring
 * the view argument; as a Function1 it fits any API that takes a (View) -> Unit handler.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity

/**
 * Closes the landscape screen whichever view was clicked.
 */
class LandscapeFinishOnClick : Function1<View, Unit> {
    private val activity: LandscapeScreenShowActivity

    constructor(activity: LandscapeScreenShowActivity) {
        this.activity = activity
    }

    override fun invoke(p1: View) {
        activity.finish()
    }
}
