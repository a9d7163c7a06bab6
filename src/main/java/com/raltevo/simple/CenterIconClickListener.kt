package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity

/**
 * Removes the complaint form's image at position 2 (moved out of ClickDispatcher4, its action 6).
 */
class CenterIconClickListener(private val activity: ComplaintsReportActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.removeImage(2)
    }
}
