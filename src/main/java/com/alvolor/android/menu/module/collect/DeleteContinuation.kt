/*
 * Removes a collected row from the playback state, the database and the list, and shows the empty
 * view once nothing is left.
 */
package com.alvolor.android.menu.module.collect

import android.view.View
import com.alvolor.android.menu.database.bean.TextTransCollectBean

fun deleteContinuation(fragment: HomeCollectFragment, position: Int, bean: TextTransCollectBean) {
    if (position == fragment.currentPlay.pos) {
        fragment.stopPlayback()
    } else if (position < fragment.currentPlay.pos) {
        fragment.currentPlay.pos -= 1
    }
    fragment.dao.delete(bean)
    fragment.adapter?.removeItem(position)
    if ((fragment.adapter?.itemCount ?: 0) == 0) {
        fragment.binding?.emptyView?.visibility = View.VISIBLE
    }
}
