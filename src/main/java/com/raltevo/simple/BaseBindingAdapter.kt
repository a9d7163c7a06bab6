package com.raltevo.simple

/**
 * One item type of MultiTypeAdapter: layoutId is both the layout it inflates and its view type.
 * bindItem fills a holder; the other hooks follow the holder's life and do nothing by default.
 */
abstract class BaseBindingAdapter(val layoutId: Int) {
    abstract fun bindItem(holder: BaseViewHolder, item: Any, position: Int)

    fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        holder.item = item
        bindItem(holder, item, position)
    }

    open fun payloadBind() {}
    open fun beforeCreate() {}
    open fun afterCreate() {}
    open fun onRecycled() {}
    open fun onFailedToRecycle() {}
    open fun onAttached() {}
    open fun onDetached() {}
}
