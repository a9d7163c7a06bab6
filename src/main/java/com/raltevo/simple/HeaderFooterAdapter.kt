package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the added header views above the items of the wrapped adapter, and the footer views below
 * them. The wrapped adapter's changes come through an OffsetDataObserver, shifted by the number of
 * headers.
 */
class HeaderFooterAdapter(private val inner: MultiTypeAdapter<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headers = ArrayList<View>()
    private val footers = ArrayList<View>()
    private val offsetObserver = OffsetDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
    }, 0)

    init {
        inner.registerAdapterDataObserver(offsetObserver)
    }

    fun addHeader(view: View) {
        headers.add(view)
        offsetObserver.offset = headers.size
        notifyDataSetChanged()
    }

    fun addFooter(view: View) {
        footers.add(view)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = headers.size + inner.itemCount + footers.size

    /**
     * Headers and footers get negative view types, so they never meet the wrapped adapter's layout
     * ids.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < headers.size -> -1 - position
        position < headers.size + inner.itemCount -> inner.getItemViewType(position - headers.size)
        else -> -1 - (position - inner.itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType < 0) object : RecyclerView.ViewHolder((headers + footers)[-1 - viewType]) {}
        else inner.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) >= 0) inner.onBindViewHolder(holder, position - headers.size)
    }
}
