package com.raltevo.simple

import android.view.View

/**
 * Item events of MultiTypeAdapter: onViewHolderCreated once per new holder (to attach more
 * listeners), onItemClick for a tap on an item.
 */
interface ItemEventListener<T> {
    fun onViewHolderCreated(holder: HistoryViewHolder) {}

    fun onItemClick(view: View, holder: HistoryViewHolder, item: T)
}
