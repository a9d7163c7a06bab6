/*
 * Click callback that finishes the given activity; the clicked view itself is not used.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

/**
 * 点击监听器：关闭通知中心 Activity。
 */
internal class FinishClickHandler(private val activity: NoticeCenterActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
