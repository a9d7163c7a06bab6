package com.raltevo.simple

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder MultiTypeAdapter creates for every item. Setting itemListener makes a click on the
 * item report the item at the holder's position.
 */
class HistoryViewHolder(
    val adapter: MultiTypeAdapter<*>?,
    view: View,
    val binder: BaseBindingAdapter
) : RecyclerView.ViewHolder(view) {

    var itemListener: ItemEventListener<*>? = null
        set(value) {
            field = value
            itemView.setOnClickListener { v ->
                val position = bindingAdapterPosition
                val items = adapter ?: return@setOnClickListener
                if (position != RecyclerView.NO_POSITION && position < items.itemCount) {
                    @Suppress("UNCHECKED_CAST")
                    (value as ItemEventListener<Any>?)?.onItemClick(v, this, items.getItem(position))
                }
            }
        }

    fun getViewOrNull(id: Int): View? = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?) {
        (getViewOrNull(id) as? TextView)?.text = text
    }
}

typealias BaseViewHolder = HistoryViewHolder
