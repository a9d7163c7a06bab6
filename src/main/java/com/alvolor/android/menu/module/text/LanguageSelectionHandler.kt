/*
 * Applies a chosen language code as the translation source. The code is looked up in the shared
 * language list, and a placeholder language with code "-1" stands in when the code is empty or not
 * found. An auto-detect language is rejected with a toast. Any other language updates the view
 * model's source fields, refreshes the language bar, and is saved and added to the repository.
 */
package com.alvolor.android.menu.module.text

import android.text.TextUtils
import com.alvolor.android.menu.R
import com.raltevo.simple.AppContext
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LanguageRepository

class LanguageSelectionHandler(
    private val viewModel: TextTranslationViewModel
) : (String) -> Unit {
    override fun invoke(targetCode: String) {

        viewModel.run {
            // An empty code skips the lookup, and an unmatched code falls through to the "-1"
            // placeholder named by the check-language string, so selectedLanguage is never null.
            val selectedLanguage =
                (if (TextUtils.isEmpty(targetCode)) null
                else LanguageFactory.LanguageUtilsHolder.getInstance().items.firstOrNull { TextUtils.equals(targetCode, it.language) })
                    ?: LanguageFactory.createLanguage(
                        "-1", AppContext.getString(R.string.ts_main_text_check_language)
                    )

            val isAutoDetect =
                LanguageFactory.isDetectLanguage(selectedLanguage.language)
            if (isAutoDetect) {
                uiState.value = (
                    TextEvent.ShowToastEvent(
                        AppContext.getString(R.string.ts_language_check_error)
                    )
                )
            } else {
                // These fields are read later by TranslateRequestCoroutine, which sends an empty
                // source code when this is "-1".
                sourceLanguageCode = selectedLanguage.language
                sourceLanguageName = selectedLanguage.name

                // The event takes the target name first and the source name second.
                uiState.value = (
                    TextEvent.ShowLanguageEvent(
                        targetLanguageName, sourceLanguageName
                    )
                )

                // The language is rebuilt from the just-assigned fields, so the saved code and
                // name match what the view model now holds.
                LanguageRepository.instance.saveSourceLanguage(
                    LanguageFactory.createLanguage(
                        sourceLanguageCode, sourceLanguageName
                    )
                )

                LanguageRepository.instance.addSourceLanguage(sourceLanguageCode, sourceLanguageName)
            }
        }

    }

}
