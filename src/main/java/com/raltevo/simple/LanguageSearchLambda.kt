/*
 * Keeps the languages whose name, lowercased with Locale.ROOT, contains the query as given. It
 * publishes the matches to searchData with code 1, or null with code 0 when nothing matches.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.dialog.language.SearchData
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class LanguageSearchLambda(
    private val repository: LanguageViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list gives no matches, so code 0 is published.
        val languages = repository.languages.value
        val filtered = ArrayList<Language>()
        languages?.forEach { language ->
            if (language.name.lowercase(Locale.ROOT).contains(query)) {
                filtered.add(language)
            }
        }
        if (filtered.isEmpty()) {
            repository.searchData.value = SearchData(null, 0)
        } else {
            repository.searchData.value = SearchData(filtered, 1)
        }
    }
}
