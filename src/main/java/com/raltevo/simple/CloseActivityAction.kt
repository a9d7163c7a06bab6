/*
 * Click handler that finishes the given ExperiencePlanActivity when its view is clicked.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity

class CloseActivityAction(private val activity: ExperiencePlanActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
