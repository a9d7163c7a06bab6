/*
 * Product list adapter for the subscription page "page1" that inflates product items and restyles
 * their price text. With more than three products, each item gets a fixed width and right padding
 * on its card. After a product is bound, price text starting with the currency tag is split at the
 * tag's end and the first slash into spans of three sizes; text not starting with the tag keeps
 * its plain style.
 */
package com.raltevo.simple

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.SubSpannableUtil

class ProductPageAdapter : SubBaseProductAdapter(page = "page1") {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_item, parent, false)
        val binding = ProductItemBinding.bind(view)
        // Checked only when a holder is created, so holders made earlier keep their size.
        if (products.size > 3) {
            view.layoutParams.width = parent.context.resources.getDimensionPixelSize(R.dimen.dp_340)
            binding.productCard.setPadding(0, 0, parent.context.resources.getDimensionPixelSize(R.dimen.dp_45), 0)
        }
        return ProductViewHolder(view)
    }



    class ProductViewHolder(view: View) : SubBaseProductAdapter.BaseViewHolder(view) {
        override fun setDeleteLineText(sourceText: String): CharSequence {
            return SubSpannableUtil.addDeleteLine(sourceText, "&")
        }

        override fun onProductBound(product: ProductEntity) {
            val tvText = tvProductPrice?.text.toString()
            val priceText = itemView.context.getString(R.string.ts_string_money_tag)
            val priceStartIndex = tvText.indexOf(priceText , 0)
            val priceEndIndex = tvText.indexOf("/", 0)

            if (priceStartIndex == 0){
                val spannableText = SpannableString(tvText).apply {
                    // The true flag makes these sizes density-independent pixels.
                    val sizeSpan1 = AbsoluteSizeSpan(16, true)
                    val sizeSpan2 = AbsoluteSizeSpan(30, true)
                    val sizeSpan3 = AbsoluteSizeSpan(12, true)
                    if (priceEndIndex > -1) {
                        // The tag sits at index 0, so its length ends the first span: for a
                        // one-character tag in a 12-character text with the slash at 6, indices 0
                        // to 1 get 16, 1 to 6 get 30, and 6 to 12 get 12.
                        setSpan(sizeSpan1, priceStartIndex, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(sizeSpan2, priceText.length, priceEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(sizeSpan3, priceEndIndex, tvText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // Without a slash, everything after the tag takes the large size.
                        setSpan(sizeSpan1, priceStartIndex, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(sizeSpan2, priceText.length, tvText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                tvProductPrice?.text = spannableText
            }

        }


    }
}
