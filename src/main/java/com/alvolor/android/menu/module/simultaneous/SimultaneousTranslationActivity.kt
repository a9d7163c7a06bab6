package com.alvolor.android.menu.module.simultaneous

import com.alvolor.android.menu.R
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.DataBindingBase

class SimultaneousTranslationActivity : BaseBindingActivity<DataBindingBase>(R.layout.activity_simultaneous_translation) {
    companion object {
        const val ZERO_FLAG = 0
    }

    /**
     * Nothing to set up, so the layout shows exactly as inflated.
     */
    override fun setupContent() {
    }
}
