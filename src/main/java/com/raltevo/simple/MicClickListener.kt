package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.voice.VoiceTranslationActivity

/**
 * The microphone beside the home input opens voice translation.
 */
object MicClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        view.context.startActivity(Intent(view.context, VoiceTranslationActivity::class.java))
    }
}
