package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity

/**
 * Type 8: removes the complaint form's first image.
 */
class LeftIconClickListener(private val activity: ComplaintsReportActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.removeImage(0)
    }
}
