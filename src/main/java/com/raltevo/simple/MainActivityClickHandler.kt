/*
 * On click, selects the second tab through the activity, then schedules DelayedTask2 with the
 * activity and argument 3 through HandlerUtils.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.MainActivity

/**
 * 点击处理：调用 setTab2Selected(true)，再延迟执行任务。
 */
internal class MainActivityClickHandler(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.setTab2Selected(true)
        // 200ms 后执行延迟任务
        HandlerUtils.postDelayed(
            200L,
            DelayedTask2(activity, 3)
        )
    }
}
