/*
 * Supplies the history DAO from AppDatabase using the global AppContext; DocumentHistoryViewModel
 * hands this object to lazy, so it runs on first access.
 */
package com.raltevo.simple

import android.content.Context
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao

object HistoryDaoProvider : () -> DocumentTransHistoryDao {
    override fun invoke(): DocumentTransHistoryDao {
        val context: Context = AppContext.context
        return AppDatabase.getDatabase(context).documentTransHistoryDao()
    }
}
