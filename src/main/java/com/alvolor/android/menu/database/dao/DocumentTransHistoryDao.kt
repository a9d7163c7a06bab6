/*
 * Room access to the document translation history table. All three list reads sort by descending
 * id, so the newest rows come first, and they return the whole table, the latest ten, or one
 * ten-row page. Rows can also be counted, inserted with replace on conflict, deleted one at a
 * time, or cleared.
 */
package com.alvolor.android.menu.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean

@Dao
interface DocumentTransHistoryDao {
    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC")
    fun getAll(): List<DocumentTransHistoryBean>

    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10")
    fun getRecentTenHistory(): List<DocumentTransHistoryBean>

    /**
     * Pages start at 1. For page 3, OFFSET is (3-1)*10 = 20, so the query returns rows 21 to 30 in
     * descending id order.
     */
    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10 OFFSET (:page-1)*10")
    fun getHistoryByPage(page: Int): List<DocumentTransHistoryBean>

    /**
     * 查询条目数
     */
    @Query("SELECT COUNT(*) FROM document_trans_history_table")
    fun count(): Int

    /**
     * 增加历史记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: DocumentTransHistoryBean): Long

    /**
     * 删除单挑记录
     */
    @Delete
    fun delete(bean: DocumentTransHistoryBean)

    /**
     * 删除所有数据
     */
    @Query("DELETE FROM document_trans_history_table")
    fun clear()
}
