package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity

/**
 * Removes the complaint form's first image.
 */
class LeftIconClickListener(private val activity: ComplaintsReportActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.removeImage(0)
    }
}
