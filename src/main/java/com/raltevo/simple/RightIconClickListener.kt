package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity

/**
 * Removes the complaint form's image at position 1 (moved out of LoginAndSubClickRouter, its kind 5).
 */
class RightIconClickListener(private val activity: ComplaintsReportActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.removeImage(1)
    }
}
