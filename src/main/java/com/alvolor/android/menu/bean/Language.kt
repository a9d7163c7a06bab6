/*
 * Describes a language by code, display name and selection state, with equality and hashing keyed
 * only on the code, ignoring case.
 */
package com.alvolor.android.menu.bean

import java.util.Locale
import java.util.Objects

data class Language(
    val language: String, val name: String, var selected: Int = 0
) {

    /**
     * Only the value 1 counts as selected, so 0, 2 or negative values read as false.
     */
    val isSelected: Boolean
        get() = selected == 1

    override fun equals(other: Any?): Boolean {
        return if (this.language == other) {
            true
        } else if (other !is Language) {
            false
        } else {
            // Language codes are compared case-insensitively
            var language: String = this.language
            val locale = Locale.ROOT
            language = language.lowercase(locale)
            val allLanguage = other.language.lowercase(locale)
            Objects.equals(language, allLanguage)
        }
    }

    /**
     * Hashes the lowercased code so that "EN" and "en", which compare equal, also share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(language.lowercase(Locale.ROOT))
    }
}
