package com.alvolor.android.menu

import com.raltevo.simple.ActivityDebugBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.OpenPdfAction

/**
 * The debug screen Settings opens from its debug row: a tap opens a sample PDF result.
 */
class DebugActivity : BaseBindingActivity<ActivityDebugBinding>(R.layout.activity_debug) {
    override fun setupViews() {
        binding?.root?.let { ClickUtils.click(500L, it, OpenPdfAction(this)) }
    }
}
