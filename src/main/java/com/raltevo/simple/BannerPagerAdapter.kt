/*
 * Lets a RecyclerView-backed pager scroll a banner list as if it looped. The item count is the
 * real count times a multiplier, and each bound position is folded back onto the real list before
 * Glide loads its image. The adapter reads its data by casting itself to BannerInfoAdapter, so it
 * only works as a subclass of that type.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.BannerInfo
import com.bumptech.glide.Glide

abstract class BannerPagerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 列表扩展倍数，默认 2
    var visibleCount = 2

    final override fun getItemCount(): Int {
        val realCount = (this as BannerInfoAdapter).dataList.size
        // Single-item lists use visibleCount only when it is above 2, else 3; other lists use it
        // when it is at least 2, else 2; for example, 4 items with visibleCount 1 give 4 × 2 = 8.
        val multiplier = if (isSingleItem()) visibleCount.takeIf { it > 2 } ?: 3 else visibleCount.takeIf { it >= 2 } ?: 2
        val extendedCount = realCount * multiplier

        return when {
            // 单个元素时只返回 1
            isSingleItem() -> 1
            // 无数据时返回0，有数据时至少为3
            extendedCount <= 0 -> 0
            extendedCount < 3 -> 3
            else -> extendedCount
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 用实际数据计算位置
        val dataList = (this as BannerInfoAdapter).dataList
        // With 4 items, position 6 binds item 2; an empty list yields a count of 0, so nothing is
        // bound.
        val realPosition = position % dataList.size
        val bannerHolder = holder as BannerViewHolder
        val realItem = dataList[realPosition] as BannerInfo
        Glide.with(bannerHolder.itemView.context).load(realItem.imgRes).into(bannerHolder.binding.ivBanner)
    }

    /**
     * 是否单个元素。
     */
    fun isSingleItem(): Boolean {
        return (this as BannerInfoAdapter).dataList.size == 1
    }
}
