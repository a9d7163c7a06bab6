package com.lib.banner

import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the banner library's looping adapter (the library is not served by any registry):
 * the real pages stand three times in a row, so a banner started on the middle copy can be swiped
 * and looped both ways.
 */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun getContentItemCount(): Int

    abstract fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    fun getRealCount(): Int = getContentItemCount()

    fun getRealPosition(position: Int): Int = if (getRealCount() == 0) 0 else position % getRealCount()

    override fun getItemCount(): Int = getRealCount() * 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindContentViewHolder(holder, getRealPosition(position))
    }
}
