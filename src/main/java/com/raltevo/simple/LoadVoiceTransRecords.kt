package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase

class LoadVoiceTransRecords(private val host: SpeechTranslateViewModel) {

    suspend operator fun invoke() {

        // The query runs through CoroutineLauncher.runOn, and historyList is replaced only after
        // it returns.
        val list = CoroutineLauncher.runOn({
            AppDatabase.getDatabase(AppContextHolder2.getContext()).voiceTransDao().getAll()
        }, DispatcherProvider.defaultLogger)
        host.historyList.setList(list)

    }
}
