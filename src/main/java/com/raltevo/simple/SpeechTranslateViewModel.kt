/*
 * Keeps the voice conversation's state for its screen: the languages as LiveData, the saved rows
 * as a StateFlow and each new row as a shared event. New translations arrive through resultSink.
 * Helper functions that receive this model load the history and run translation.
 */
package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.module.voice.VoiceTransData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The voice conversation: the two languages, the saved rows (voice_trans_table) and each new
 * translated row, which is saved before it is shown.
 */
class SpeechTranslateViewModel : ViewModel() {
    val sourceLanguage = MutableLiveData<Language>()
    val targetLanguage = MutableLiveData<Language>()
    val historyList = MutableStateFlow<List<VoiceTransBean>>(emptyList())
    /**
     * Up to 16 rows can wait in the buffer, so emit does not suspend for slow collectors until the
     * buffer fills. With no collector, a row is dropped.
     */
    val translateResult = MutableSharedFlow<VoiceTransBean>(extraBufferCapacity = 16)
    val translatorNet = TranslatorNetAdapter()
    val resultSink = ResultSink()

    inner class ResultSink {
        fun publish(data: VoiceTransData) {
            val bean = VoiceTransBean()
            bean.srcCode = data.srcCode
            bean.dstCode = data.dstCode
            bean.srcContent = data.srcContent
            bean.dstContent = data.dstContent
            bean.isLeft = data.isLeft
            viewModelScope.launch {
                // The insert runs on the IO dispatcher, and its result becomes the row's id before
                // the row is added to the list or emitted.
                bean.id = withContext(Dispatchers.IO) {
                    AppDatabase.getDatabase(AppContext.getContext()).voiceTransDao().insert(bean)
                }
                // Assigns a new list, so the StateFlow sees a changed value and emits it.
                historyList.value = historyList.value + bean
                translateResult.emit(bean)
            }
        }
    }

    suspend fun translate(sourceCode: String, targetCode: String, content: String, isLeft: Boolean) {
        translateSpeech(this, sourceCode, targetCode, content, isLeft)
    }

    suspend fun loadHistory() {
        LoadVoiceTransRecords(this)()
    }

    suspend fun loadLanguages(target: String) {
        LanguageNetAdapter().loadLanguages(target, object : LanguageNetAdapter.LanguageCallback {
            override fun onSuccess(languages: List<Language>) {
                // Appends to the shared language list on every successful load. Errors and no
                // response leave both the list and the chosen languages unchanged.
                LanguageFactory.LanguageUtilsHolder.getInstance().items.addAll(languages)
                updateLanguages(languages)
            }

            override fun onError() {}

            override fun onNoResponse() {}
        })
    }

    /** Names the two chosen languages as the list names them. */
    fun updateLanguages(languages: List<Any>) {
        // find uses equals, so an equal language from the list replaces the held one and brings
        // its name with it. Without a match, the value stays.
        languages.find { it == sourceLanguage.value }?.let { sourceLanguage.value = it as Language }
        languages.find { it == targetLanguage.value }?.let { targetLanguage.value = it as Language }
    }
}
