package com.raltevo.simple

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The single-product page's looping banner: four pages, repeated so the pager can start far from
 * position 0 and scroll either way (position % 4 picks the page, as the indicator does).
 */
class BannerAdapter : RecyclerView.Adapter<BannerAdapter.Holder>() {

    class Holder(val image: AppCompatImageView) : RecyclerView.ViewHolder(image)

    private val colors = intArrayOf(0xFFFFE0B2.toInt(), 0xFFC8E6C9.toInt(), 0xFFBBDEFB.toInt(), 0xFFF8BBD0.toInt())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        AppCompatImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setBackgroundColor(colors[position % colors.size])
    }

    override fun getItemCount() = Int.MAX_VALUE
}
