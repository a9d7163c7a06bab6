/*
 * Click handler that starts ComplaintsReportActivity from the fragment's context. It does nothing
 * when the fragment has no context, such as when it is detached.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import com.alvolor.android.menu.module.setting.SettingFragment

class OpenComplaintsAction(private val fragment: SettingFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val context = fragment.context ?: return
        val intent = Intent(context, ComplaintsReportActivity::class.java)
        context.startActivity(intent)
    }
}
