package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.bind.BindAccountActivity

/**
 * "Skip" on the bind-account page: closes it without binding.
 */
class SkipBindClickListener(private val activity: BindAccountActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
