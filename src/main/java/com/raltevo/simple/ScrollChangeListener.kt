package com.raltevo.simple

import androidx.core.widget.NestedScrollView
import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The settings page's scroll: the line under the title shows once the page has scrolled 50dp.
 */
class ScrollChangeListener(private val fragment: SettingFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.binding?.topDivider?.visibility = if (scrollY > fragment.thresholdPx) View.VISIBLE else View.INVISIBLE
    }
}
