/*
 * Shows a list of drawable resource ids as images in a recycler. Each holder inflates an item
 * layout, and binding loads the id at that position into the image view with Glide.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lib.banner.BaseRecyclerAdapter

/**
 * 作用：`BaseRecyclerAdapter` 子类，`onCreateViewHolder` / `onBindContentViewHolder`。
 */
class ImageListAdapter(
    private val items: List<Int>
) : BaseRecyclerAdapter() {

    class ImageViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every content holder coming from onCreateViewHolder in this class.
        val vh = holder as ImageViewHolder
        // The position indexes items directly, so it must lie in 0 until items.size.
        val resId = items[position]
        // Glide 加载资源图片
        Glide.with(vh.itemView.context)
            .load(resId)
            .into(vh.binding.ivImage)
    }

    override fun getContentItemCount() = items.size
}
