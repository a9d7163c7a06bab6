/*
 * Binds the products of the multi-product page into product_item rows, using the base adapter's
 * binding and its products and selectedPosition state. A tap first reports the item; only if that
 * row was not already selected does it move the selection and report the new one. Repeated taps on
 * the selected row therefore fire only onItemClick.
 */
package com.base.subscribe.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.SubSpannableUtil

/**
 * The products of the multi-product page. A tap reports the item (onItemClick) and, when it
 * selects another product, the new selection (onItemSelected).
 */
class ProductAdapter : SubBaseProductAdapter(PaySdkManager.PAGE_MULTIPLE) {

    var onItemClick: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    var onItemSelected: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so a row that has
            // moved reports its current index. NO_POSITION (-1), or an index past the current
            // list, fails the indices check and the tap is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos !in products.indices) return@setOnClickListener
            val viewHolder = holder as BaseProductViewHolder
            onItemClick?.invoke(products[pos], pos, viewHolder)
            if (pos != selectedPosition) {
                select(pos)
                onItemSelected?.invoke(products[pos], pos, viewHolder)
            }
        }
    }

    /** The list price comes marked "&¥38&"; it shows struck through, without the marks. */
    open class BaseProductViewHolder(view: View) : BaseViewHolder(view) {
        override fun setDeleteLineText(sourceText: String): CharSequence = SubSpannableUtil.addDeleteLine(sourceText, "&")
    }
}
