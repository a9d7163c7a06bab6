package com.raltevo.simple

import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.text.TextTranslationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follow-up of a successful home translation: the result is saved to the text history with the
 * language codes it was translated with. Returns the new row's id.
 */
class TranslationResultTask(
    private val viewModel: TextTranslationViewModel,
    private val result: TextTranslatorBean,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return AppDataHolder.historyDao.value.insert(
            TextTransHistoryBean(
                viewModel.sourceLanguageCode,
                viewModel.targetLanguageCode,
                result.sourceContent,
                result.targetContent
            )
        )
    }
}
