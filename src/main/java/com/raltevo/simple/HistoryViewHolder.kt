package com.raltevo.simple

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder MultiTypeAdapter creates for every item. Setting itemListener makes a click on the
 * item report the item the holder shows.
 */
class HistoryViewHolder(
    val adapter: MultiTypeAdapter<*>?,
    view: View,
    val binder: BaseBindingAdapter
) : RecyclerView.ViewHolder(view) {

    /**
     * The item this holder shows now, set on each bind.
     */
    var item: Any? = null

    var itemListener: ItemEventListener<*>? = null
        set(value) {
            field = value
            itemView.setOnClickListener { v ->
                val shown = item ?: return@setOnClickListener
                @Suppress("UNCHECKED_CAST")
                (value as ItemEventListener<Any>?)?.onItemClick(v, this, shown)
            }
        }

    fun getView(id: Int): View = itemView.findViewById(id)

    fun getViewOrNull(id: Int): View? = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?) {
        (getViewOrNull(id) as? TextView)?.text = text
    }
}

typealias BaseViewHolder = HistoryViewHolder
