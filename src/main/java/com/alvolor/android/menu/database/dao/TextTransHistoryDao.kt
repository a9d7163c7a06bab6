/*
 * Room access to the text translation history table, keyed by history_id. Lists sort by descending
 * history_id, so the newest rows come first, and they return all rows, the latest ten, or one
 * ten-row page. Rows can be fetched or deleted by history_id, counted, inserted with replace on
 * conflict, or cleared. The collect table's insertCollect copies rows from this table, history_id
 * included.
 */
package com.alvolor.android.menu.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvolor.android.menu.database.bean.TextTransHistoryBean

@Dao
interface TextTransHistoryDao {
    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC")
    fun getAll(): List<TextTransHistoryBean>

    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10")
    fun getRecentTenHistory(): List<TextTransHistoryBean>

    /**
     * Page 1 gives OFFSET 0. Page 2 gives OFFSET (2-1)*10 = 10, which is rows 11 to 20, newest
     * first.
     */
    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10 OFFSET (:page-1)*10")
    fun getHistoryByPage(page: Int): List<TextTransHistoryBean>

    /**
     * Gives a list that is empty when no row has this history_id, not a nullable single row.
     */
    @Query("SELECT * FROM text_trans_history_table WHERE history_id = :historyId")
    fun getHistoryByHistoryId(historyId: Long):List<TextTransHistoryBean>

    /**
     * 查询条目数
     */
    @Query("SELECT COUNT(*) FROM text_trans_history_table")
    fun count(): Int

    /**
     * 添加翻译记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: TextTransHistoryBean): Long

    /**
     * 删除单挑记录
     */
    @Delete
    fun delete(bean: TextTransHistoryBean)

    /**
     * 删除所有数据
     */
    @Query("DELETE FROM text_trans_history_table")
    fun clear()

    /**
     * 删除单挑历史记录(通过history_id)
     */
    @Query("DELETE FROM text_trans_history_table where history_id = :historyId")
    fun deleteByHistoryId(historyId: Long)

}
