/*
 * Shows a notice count on the settings fragment's targetLabel: a null count is ignored, zero or
 * less hides the label, and a positive count shows it.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

class NoticeCountUpdater(private val fragment: SettingFragment) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        count?.let {
            val countNumber = count as Int
            fragment.binding?.targetLabel?.visibility = if (countNumber > 0) View.VISIBLE else View.GONE
            val textView = fragment.binding?.targetLabel
            if (textView != null) {
                // Counts above 99 show the cumulative_99 string, so 150 shows that string while 42
                // shows "42".
                textView.text = if (countNumber > 99) fragment.getString(R.string.cumulative_99) else countNumber.toString()
            }
        }
    }
}
