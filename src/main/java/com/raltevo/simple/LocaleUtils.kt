/*
 * Reads the system-wide locale from Resources.getSystem(), not the app's resources, and turns it
 * into a language code. It falls back to the translator_source_lang string when the code is empty
 * or the lookup throws.
 */
package com.raltevo.simple

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import java.util.Locale

object LocaleUtils {
    
    /**
     * 获取当前区域
     *
     * @return 当前区域
     */
    @JvmStatic
    fun getCurrentLocale(): Locale {
        var locale: Locale
        val resources = Resources.getSystem()
        val configuration = resources.configuration
        // From API 24 (N), the configuration holds a locale list, and CompatUtils picks its first
        // entry. Older versions expose the single locale field.
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CompatUtils.getFirstLocale(configuration.locales)
        } else {
            configuration.locale
        }
        return locale
    }


    /**
     * 获取语言名称
     *
     * @return 语言名称
     */
    @JvmStatic
    fun getLanguageName(): String {
        return try {
            val languageName: String = with(getCurrentLocale()) {
                // language is the ISO code, for example "en" or "zh". Locale.ROOT gives "", which
                // takes the fallback string.
                if (TextUtils.isEmpty(language)) AppContext.getString(R.string.translator_source_lang) else language
            }
            languageName
        } catch (ex: Exception) {
            ex.message
            AppContext.getString(R.string.translator_source_lang)
        }
    }
}
