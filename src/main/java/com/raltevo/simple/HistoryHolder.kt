package com.raltevo.simple

import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean

/**
 * The entry CollectAndHistoryResultActivity shows: the list that opens it sets type (-1 for a
 * history row, any other value for a collected row) and the matching bean before startActivity.
 */
object HistoryHolder {
    var type: Int = -1
    var historyBean: TextTransHistoryBean? = null
    var collectBean: TextTransCollectBean? = null
}
