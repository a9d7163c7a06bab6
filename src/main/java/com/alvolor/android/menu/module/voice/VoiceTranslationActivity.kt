/*
 * Binds activity_voice_translation through the base activity; initViews sets nothing up, and the
 * companion holds a zero mode constant.
 */
package com.alvolor.android.menu.module.voice

import com.alvolor.android.menu.R
import com.raltevo.simple.BaseBinding
import com.raltevo.simple.BaseBindingActivity

class VoiceTranslationActivity() : BaseBindingActivity<BaseBinding>(R.layout.activity_voice_translation) {


    override fun initViews() {

    }

    companion object {
        const val defaultMode = 0
    }
}
