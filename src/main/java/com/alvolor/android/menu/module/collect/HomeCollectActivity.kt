/*
 * Activity shell whose content comes entirely from its layout; it sets up no views itself.
 */
package com.alvolor.android.menu.module.collect

import com.raltevo.simple.BaseBinding
import com.alvolor.android.menu.R
import com.raltevo.simple.BaseBindingActivity

class HomeCollectActivity : BaseBindingActivity<BaseBinding>(R.layout.activity_collect_home) {
    override fun setupViews() {}
}
