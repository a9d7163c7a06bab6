/*
 * Shows the remaining seconds in countView, using the fragment's countdownTextRes if set, else the
 * default string resource.
 */
package com.raltevo.simple

import androidx.appcompat.widget.AppCompatTextView
import com.jywell.phonelogin.R
import com.jywell.phonelogin.page.fragment.PlVerifyInputFrag

class CountdownTextUpdater(
    private val countView: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        countView.text = frag.getString(frag.countdownTextRes ?: R.string.str_pl_count_time_reset, seconds.toString())
    }
}
