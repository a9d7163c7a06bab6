package com.alvolor.android.menu.module.collect

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.raltevo.simple.BaseViewHolder
import com.raltevo.simple.CollectItemLongClickListener
import com.raltevo.simple.CollectItemPlayClickListener
import com.raltevo.simple.HistoryHolder
import com.raltevo.simple.ItemEventListener

/**
 * Routes row events to their handlers. A tap opens the result screen, and the player button goes
 * to CollectItemPlayClickListener. A long press on itemContent goes to
 * CollectItemLongClickListener.
 */
class ConfirmClickListener(private val recyclerView: RecyclerView, private val fragment: HomeCollectFragment):
    ItemEventListener<TextTransCollectBean> {
    override fun onItemClick(view: View, holder: BaseViewHolder, item: TextTransCollectBean) {
        val context = recyclerView.context
        // The item travels through HistoryHolder fields, not Intent extras; a type other than -1
        // marks a collected row.
        HistoryHolder.collectBean = item
        HistoryHolder.type = 0
        context?.startActivity(Intent(context, CollectAndHistoryResultActivity::class.java))
    }

    /**
     * Runs once per new holder; the listeners read the holder's item when they fire.
     */
    override fun onViewHolderCreated(holder: BaseViewHolder) {
        holder.getView(R.id.playing_button)
            .setOnClickListener(CollectItemPlayClickListener(holder, fragment))
        val layout = holder.getView(R.id.root_layout) as ConstraintLayout
        layout.setOnLongClickListener(CollectItemLongClickListener(fragment, layout, holder))
    }
}
