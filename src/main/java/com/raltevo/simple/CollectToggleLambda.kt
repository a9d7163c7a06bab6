/*
 * Toggles whether the shown translation is saved as a collection entry, treating the clicked
 * view's selected state as the current saved flag. HistoryHolder.type -1 means a history item, so
 * a collect bean is rebuilt from the history bean; otherwise the stored collect bean is used.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.dao.TextTransCollectDao
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class CollectToggleLambda(
    val activity: CollectAndHistoryResultActivity,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val id: Int = HistoryHolder.type
        val bean: TextTransCollectBean? = if (id == -1) {
            HistoryHolder.historyBean?.let { TextTransCollectBean(it.srcCode, it.dstCode, it.srcContent, it.dstContent, it.historyId) }
        } else {
            HistoryHolder.collectBean
        }
        // With no bean from either source, nothing happens and the selection stays as it was.
        if (bean != null) {
            val mCollectDaoLazy = activity.collectDaoLazy
            val dao: TextTransCollectDao = mCollectDaoLazy.value
            if (view.isSelected) {
                // 删除
                if (HistoryHolder.type == -1) {
                    // A null history id deletes nothing, but the view still flips to unselected
                    // below.
                    bean.historyId?.let { dao.deleteByHistoryId(it.toLong()) }
                } else {
                    dao.delete(bean)
                }
            } else {
                val l = dao.insert(bean)
                // The toast appears only when the insert returns a positive row id.
                if (l > 0L) {
                    NonEmptyToastUtil.show(R.string.collect_pushed)
                }
            }
            view.isSelected = !view.isSelected
        }
    }
}
