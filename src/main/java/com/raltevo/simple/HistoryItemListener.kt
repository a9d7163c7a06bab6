/*
 * Handles taps on text-translation history rows. A click stores the tapped bean in HistoryHolder
 * with type -1 and then opens CollectAndHistoryResultActivity. Each newly created holder gets a
 * long-click listener bound to the fragment.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

class HistoryItemListener(
    private val fragment: HomeTextTranslationFragment
) : ItemEventListener<TextTransHistoryBean> {

    override fun onItemClick(
        view: View,
        holder: HistoryViewHolder,
        bean: TextTransHistoryBean
    ) {
        val context = view.context
        // These shared values are set before startActivity, so they are already in place when the
        // activity is launched.
        HistoryHolder.historyBean = bean
        HistoryHolder.type = -1
        context?.let {
            it.startActivity(Intent(it, CollectAndHistoryResultActivity::class.java))
        }
    }

    override fun onViewHolderCreated(holder: HistoryViewHolder) {
        holder.itemView.setOnLongClickListener(HomeHistoryLongClickListener(holder, fragment))
    }
}
