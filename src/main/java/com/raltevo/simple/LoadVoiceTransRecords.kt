package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVoiceTransRecords(private val host: SpeechTranslateViewModel) {

    suspend operator fun invoke() {

        // The query runs off the main thread, and historyList is replaced only after it returns.
        val list = withContext(Dispatchers.IO) {
            AppDatabase.getDatabase(AppContext.getContext()).voiceTransDao().getAll()
        }
        host.historyList.value = list

    }
}
