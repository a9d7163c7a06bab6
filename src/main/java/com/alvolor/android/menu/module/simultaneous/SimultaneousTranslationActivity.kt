/*
 * An activity bound to the activity_simultaneous layout whose view setup does nothing; its
 * companion only holds a zero constant.
 */
package com.alvolor.android.menu.module.simultaneous

import com.alvolor.android.menu.R
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.BaseBinding

class SimultaneousTranslationActivity : BaseBindingActivity<BaseBinding>(R.layout.activity_simultaneous) {
    companion object {
        const val ZERO_FLAG = 0
    }

    override fun setupViews() {
    }
}
