/*
 * Click handler that opens an OnlineServiceDialog with two texts from the activity, each falling
 * back to a string resource when the activity's value is null.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class CustomerServiceClickHandler(private val activity: NoticeCenterActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        val cachedContent = activity.selectedMsgId ?: activity.getString(R.string.ts_phone_number)
        val displayTime = activity.searchKeyword ?: activity.getString(R.string.ts_online_custom_time)

        OnlineServiceDialog(activity, cachedContent, displayTime).show()
    }
}
