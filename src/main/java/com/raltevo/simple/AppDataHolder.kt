package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.dao.TextTransHistoryDao

/**
 * What the home text screen reads from the app: the text history table and the login state.
 */
object AppDataHolder {
    val historyDao: Lazy<TextTransHistoryDao> = lazy {
        AppDatabase.getDatabase(AppContext.context).textTransHistoryDao()
    }

    val textTransHistoryDao: TextTransHistoryDao get() = historyDao.value

    fun isLoggedIn(): Boolean = UserRepository.isLoggedIn()

    fun hasHistory(): Boolean = textTransHistoryDao.count() > 0
}
