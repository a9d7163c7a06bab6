/*
 * Click handler that opens NoticeCenterActivity from the clicked view's context, and does nothing
 * when that context is null.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

// 点击跳转到通知中心
object OpenNoticeCenterClick : (View) -> Unit {

    override fun invoke(v: View) {
        val context = v.context
        if (context != null) {
            val intent = Intent(context, NoticeCenterActivity::class.java)
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is added.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
