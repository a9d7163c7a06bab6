/*
 * Preference store named VoiceTranslatorLanguageSp that keeps the target language as Gson JSON,
 * shared through one lazily built instance.
 */
package com.raltevo.simple

import com.google.gson.Gson
import com.alvolor.android.menu.bean.Language

class VoiceLanguageSp : PreferenceStore() {
    fun getSimTargetLanguage(): String {
        // Without a stored value, returns JSON for English with its localized name.
        return getString(
            KEY_SIM_TARGET_LANGUAGE, Gson().toJson(Language(
                "en", AppContext.getString(R.string.ts_yd_en)
            ))
        )
    }

    override fun getPreferenceName(): String {
        return "VoiceTranslatorLanguageSp"
    }

    companion object {
        private const val KEY_SIM_TARGET_LANGUAGE = "sim_target_language"

        val instance: VoiceLanguageSp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceLanguageSp()
        }
    }
}
