package com.alvolor.android.menu.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvolor.android.menu.database.bean.TextTransCollectBean

@Dao
interface TextTransCollectDao {
    /**
     * Highest collect_id first.
     */
    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC")
    fun getAll(): List<TextTransCollectBean>

    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10")
    fun getRecentTenCollect(): List<TextTransCollectBean>

    /**
     * Page is 1-based: page 2 skips 10 rows and returns the 11th to 20th rows by descending
     * collect_id.
     */
    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10 OFFSET (:page-1)*10")
    fun getCollectByPage(page: Int): List<TextTransCollectBean>

    /**
     * Returns a list, empty when no row has this collect_id.
     */
    @Query("SELECT * FROM text_trans_collect_table WHERE collect_id = :collectId")
    fun getCollectByCollectId(collectId: Long):List<TextTransCollectBean>

    /**
     * Collect rows point at a history row through history_id; an empty list means no collect row
     * references it.
     */
    @Query("SELECT * FROM text_trans_collect_table WHERE history_id = :historyId")
    fun getCollectByHistoryId(historyId: Long):List<TextTransCollectBean>

    /**
     * 查询条目数
     */
    @Query("SELECT COUNT(*) FROM text_trans_collect_table")
    fun count(): Int

    /**
     * 添加翻译记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: TextTransCollectBean): Long

    /**
     * 删除单挑记录
     */
    @Delete
    fun delete(bean: TextTransCollectBean)

    /**
     * 删除所有数据
     */
    @Query("DELETE FROM text_trans_collect_table")
    fun clear()

    /**
     * 删除单挑收藏记录(通过history_id)
     */
    @Query("DELETE FROM text_trans_collect_table where history_id = :historyId")
    fun deleteByHistoryId(historyId: Long)

    /**
     * 删除单挑收藏记录(通过collect_id)
     */
    @Query("DELETE FROM text_trans_collect_table where collect_id = :collectId")
    fun deleteByCollectId(collectId: Long)

    /**
     * Collects the home result: copies the newest history row with this text and translation, so
     * the collect row keeps its language codes and its history_id. Nothing is added when no
     * history row matches.
     */
    @Query("INSERT INTO text_trans_collect_table (src_code, dst_code, src_content, dst_content, history_id, timestamp) SELECT src_code, dst_code, src_content, dst_content, history_id, :timestamp FROM text_trans_history_table WHERE src_content = :srcContent AND dst_content = :dstContent ORDER BY history_id DESC LIMIT 1")
    fun insertCollect(srcContent: String, dstContent: String, timestamp: Long = System.currentTimeMillis())

    /**
     * Removes the home result's collect rows, found by their source text.
     */
    @Query("DELETE FROM text_trans_collect_table WHERE src_content = :srcContent")
    fun deleteCollect(srcContent: String)

}
