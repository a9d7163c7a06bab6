/*
 * Banner adapter that builds each page from layout_sub_banner_item and wraps its root
 * ConstraintLayout and image view into a BannerViewHolder; data holds Int items.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R

class SubBannerAdapter(val data: List<Int>) : BannerPagerAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_banner_item, parent, false)
        val id = R.id.image
        // Fails fast with the resource name if the inflated layout lacks the image view, instead
        // of binding a null view.
        val image: AppCompatImageView = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(view.resources.getResourceName(id))
            )
        return BannerViewHolder(
            LayoutSubBannerItemBinding(view as ConstraintLayout, image)
        )
    }
}
