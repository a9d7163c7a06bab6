/*
 * products and selectedPosition are the whole state. setProducts replaces both without telling
 * onProductSelected, while select, reached from an item tap, redraws the old and new rows and then
 * reports the choice. Each bind passes the selected flag to a BaseViewHolder, which fills the name
 * and price texts and leaves the rest to onProductBound.
 */
package com.base.subscribe.base.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import java.math.BigDecimal

/**
 * The products of a subscribe page; subclasses create the item views. One product is selected at
 * a time; a tap selects it and tells onProductSelected.
 */
abstract class SubBaseProductAdapter(val page: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val products = ArrayList<ProductEntity>()
    /**
     * -1 until setProducts; the private setter leaves setProducts and select as the only writers.
     */
    var selectedPosition = -1
        private set
    var onProductSelected: ((ProductEntity, Int) -> Unit)? = null

    fun setProducts(list: List<ProductEntity>, selected: Int) {
        products.clear()
        products.addAll(list)
        selectedPosition = selected
        notifyDataSetChanged()
    }

    fun select(position: Int) {
        // Out-of-range positions, including NO_POSITION from a holder being removed, and a tap on
        // the already selected item are ignored.
        if (position !in products.indices || position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        // Only the two affected rows rebind, moving isSelected from one to the other.
        notifyItemChanged(old)
        notifyItemChanged(position)
        onProductSelected?.invoke(products[position], position)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder)?.bind(products[position], position == selectedPosition)
        // The listener reads bindingAdapterPosition at tap time, not the bound position, so an
        // item that has moved still selects the right product.
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    /**
     * Finds the item's name (sub_product_name), price (sub_product_price, "¥18/month" for a
     * subscription) and list price (sub_product_original_price, struck through).
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProductName: TextView? = view.findViewById(R.id.sub_product_name)
        val tvProductPrice: TextView? = view.findViewById(R.id.sub_product_price)
        val tvOriginalPrice: TextView? = view.findViewById(R.id.sub_product_original_price)

        open fun setDeleteLineText(sourceText: String): CharSequence = sourceText

        open fun onProductBound(product: ProductEntity) {}

        fun bind(product: ProductEntity, selected: Boolean) {
            val money = itemView.context.getString(R.string.ts_string_money_tag)
            itemView.isSelected = selected
            tvProductName?.text = product.sku.name
            // For a subscription with showPrice 1800 and renewalPeriod "month" this is the money
            // tag, then "18", then "/month"; other products get no suffix.
            tvProductPrice?.text = money + yuan(product.sku.showPrice) +
                    if (product.isSubProduct()) "/" + product.renewalPeriod else ""
            // The list price is wrapped in ampersands before setDeleteLineText, whose base returns
            // the marked string unchanged, ampersands included.
            tvOriginalPrice?.text = setDeleteLineText("&" + money + yuan(product.sku.price) + "&")
            onProductBound(product)
        }
    }

    companion object {
        /** 1800 cents give "18", 1850 give "18.5". */
        fun yuan(cents: Long): String = BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString()
    }
}
