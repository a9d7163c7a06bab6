/*
 * Treats the code "-1" as the auto-detect language. createLanguage swaps that entry's given name
 * for a localized label. The companion also offers checks for detection, Chinese and valid codes.
 * A single instance is created lazily and synchronized through instance2, and LanguageUtilsHolder
 * hands it out.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.alvolor.android.menu.bean.Language
import java.util.Locale

class LanguageFactory {

    companion object {
        val instance2: Lazy<LanguageFactory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LanguageFactory() }

        fun createLanguage(sourceLanguageCode: String, sourceLanguageName: String): Language {
            return if (TextUtils.equals(sourceLanguageCode, "-1")) {
                Language(
                    "-1",
                    AppContext.getString(R.string.ts_main_text_check_language)
                )
            } else {
                Language(sourceLanguageCode, sourceLanguageName)
            }
        }

        fun isDetectLanguage(code: String): Boolean {
            return TextUtils.equals(code, "-1")
        }

        fun isChineseCode(code: String): Boolean {
            // Both sides are lowercased with Locale.ROOT, so "ZH" matches and the device locale
            // cannot change the result.
            return "zh".lowercase(Locale.ROOT) == code.lowercase(Locale.ROOT)
        }

        fun isValidLanguageCode(code: String): Boolean {
            // An empty code and the detect code "-1" both count as invalid.
            return !TextUtils.isEmpty(code) && !TextUtils.equals(code, "-1")
        }
    }

    val items = ArrayList<Language>()

    object LanguageUtilsHolder {
        fun getInstance(): LanguageFactory = instance2.value
    }
}
