/*
 * Keeps only languages whose code has an entry in SupportedLanguageMap. It copies each into a new
 * Language from code and name and publishes the list to the view model in the original order.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

class LanguageFilterCoroutine(
    private val languages: List<Language>,
    private val target: LanguageViewModel,
) {
    fun run() {
        val filteredLanguages = mutableListOf<Language>()

        for (language in languages) {
            if (SupportedLanguageMap.dataMap[language.language] != null) {
                filteredLanguages.add(
                    Language(
                        language.language,
                        language.name
                    )
                )
            }
        }

        target.languages.value = filteredLanguages
    }
}
