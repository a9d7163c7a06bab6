package com.alvolor.android.menu.module.voice

import com.raltevo.simple.BaseBinding
import com.raltevo.simple.BaseBindingActivity

// 2131427391 is the layout resource of this screen
class VoiceTranslationActivity() : BaseBindingActivity<BaseBinding>(2131427391) {


    override fun initViews() {

    }

    companion object {
        /**
         * Compile-time constant, inlined wherever it is read.
         */
        const val defaultMode = 0
    }
}
