/*
 * Room access to the voice translation table. It reads all rows, rows whose ids are in a given
 * array, or the first row whose source and destination text match LIKE patterns. It inserts one or
 * many beans with replace on conflict. It deletes by entity, by id, or every row at once.
 */
package com.alvolor.android.menu.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvolor.android.menu.database.bean.VoiceTransBean

@Dao
interface VoiceTransDao {

    /**
     * There is no ORDER BY here, so callers cannot rely on the row order of the result.
     */
    @Query("SELECT * FROM voice_trans_table")
    fun getAll(): List<VoiceTransBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: VoiceTransBean): Long

    @Delete
    fun delete(bean: VoiceTransBean)

    /**
     * 删除所有数据
     */
    @Query("DELETE FROM voice_trans_table")
    fun delete()

    /**
     * 删除一条数据，根据某一字段
     * 影响的条目数来确定
     */
    @Query("DELETE FROM voice_trans_table where id = :id")
    fun deleteId(id: Long): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg lists: VoiceTransBean?): LongArray?

    @Query("SELECT * FROM voice_trans_table WHERE src_content LIKE :first AND dst_content LIKE :last LIMIT 1")
    fun findByName(first: String?, last: String?): VoiceTransBean?

    @Query("SELECT * FROM voice_trans_table WHERE id IN (:voiceIds)")
    fun loadAllByIds(voiceIds: IntArray?): List<VoiceTransBean>?


}
