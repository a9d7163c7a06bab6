/*
 * Declares the Room database over four entity tables at schema version 2 and hands out one DAO per
 * table. getDatabase builds it on the first call and returns that same instance to every later
 * caller, so all DAOs work on one database file.
 */
package com.alvolor.android.menu.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao
import com.alvolor.android.menu.database.dao.TextTransCollectDao
import com.alvolor.android.menu.database.dao.TextTransHistoryDao
import com.alvolor.android.menu.database.dao.VoiceTransDao

/**
 * The app's one Room database; AppDatabase_Impl is its generated implementation.
 */
@Database(
    entities = [VoiceTransBean::class, TextTransHistoryBean::class, TextTransCollectBean::class, DocumentTransHistoryBean::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun voiceTransDao(): VoiceTransDao

    abstract fun textTransHistoryDao(): TextTransHistoryDao

    abstract fun textTransCollectDao(): TextTransCollectDao

    abstract fun documentTransHistoryDao(): DocumentTransHistoryDao

    companion object {
        /**
         * File name of the database on disk; renaming it would open a new, empty database instead
         * of the existing one.
         */
        private const val DATABASE_NAME = "translator_database"

        /**
         * Volatile so the unlocked first read in getDatabase sees an instance another thread has
         * finished publishing.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * One instance per process. The screens call the DAOs from the main thread as well, so
         * main-thread queries are allowed.
         */
        fun getDatabase(context: Context): AppDatabase {
            // The fast path skips the lock once the database exists, and the second check inside
            // the lock stops two racing first callers from building two databases.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
