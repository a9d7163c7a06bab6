/*
 * Binding-account screen: setup stores the launch origin and gives the skip and bind buttons click
 * listeners that each receive this activity. finish compares the stored origin before closing.
 */
package com.alvolor.android.menu.module.bind

import com.alvolor.android.menu.R
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.BindAccountClickListener
import com.raltevo.simple.SkipBindClickListener
import com.raltevo.simple.UserAccountBindBinding

class BindAccountActivity : BaseBindingActivity<UserAccountBindBinding>(R.layout.activity_bind_account) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var sourceFrom: String? = null

    override fun initViews() {
        // Null when the starter sent no "fromSource" extra, and then no origin in finish matches.
        sourceFrom = intent.getStringExtra("fromSource")

        binding?.skipButton?.setOnClickListener(SkipBindClickListener(this))

        binding?.bindButton?.setOnClickListener(BindAccountClickListener(this))
    }

    override fun finish() {
        if (sourceFrom == "splash" || sourceFrom == "home_banner" || sourceFrom == "home_crown") {
        } else if (sourceFrom == "text_translator") {
        }
        super.finish()
    }

}
