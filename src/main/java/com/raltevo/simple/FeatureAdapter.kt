/*
 * Shows a list of feature rows, each an icon loaded with Glide and a message in one fixed colour.
 * Rows are inflated and their child views are looked up by hand in onCreateViewHolder.
 * onBindViewHolder then places each row's content left, centre or right in a repeating cycle of
 * three.
 */
package com.raltevo.simple

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

class FeatureAdapter(
    private val features: List<FeatureInfo>,
    @param:ColorInt private val textColor: Int
) : RecyclerView.Adapter<FeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_vip_expire_feature_item, parent, false)
        // id always holds the last view looked up, so if a lookup fails, the exception below names
        // the first missing view.
        var id = R.id.content_box
        val contentBox = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (contentBox != null) {
            id = R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (image != null) {
                id = R.id.text
                val text = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (text != null) {
                    return FeatureViewHolder(
                        this,
                        FeatureItemBinding(view as FrameLayout, contentBox, image, text)
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = features[position]
        val binding = holder.binding

        val flp = binding.contentBox.layoutParams as FrameLayout.LayoutParams
        // Position 4 gives 4 % 3 = 1, so that row is centred, while rows 0, 3 and 6 sit left.
        when (position % 3) {
            0 -> flp.gravity = Gravity.LEFT
            1 -> flp.gravity = Gravity.CENTER
            2 -> flp.gravity = Gravity.RIGHT
        }
        // Assigning the params back makes the changed gravity take effect on the next layout.
        binding.contentBox.layoutParams = flp

        Glide.with(holder.itemView.context)
            .load(item.icon)
            .into(binding.image)

        binding.text.setTextColor(textColor)
        binding.text.text = item.msg
    }

    override fun getItemCount(): Int = features.size
}
