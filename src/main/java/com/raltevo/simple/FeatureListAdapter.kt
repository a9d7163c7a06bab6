/*
 * RecyclerView adapter that shows each FeatureInfo as an icon loaded by Glide plus its message
 * text. onCreateViewHolder inflates the item layout and wraps its views in an ItemViewBinding.
 * onBindViewHolder sets each item's width from the list length and applies the adapter's text
 * color and optional text size.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

class FeatureListAdapter(
    val features: List<FeatureInfo>,
    val textColor: Int,
    val textSize: Int,
    val textUnit: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_feature_item, parent, false)
        // id holds the view currently being looked up, so the failure message below names the
        // first child that was not found.
        var id = R.id.image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(inflate, id)
        if (image != null) {
            val container = inflate as LinearLayout
            id = R.id.text
            val text = ViewBindings.findChildViewById<AppCompatTextView>(inflate, id)
            if (text != null) {
                val viewBinding = ItemViewBinding(container, image, container, text)
                return BindingViewHolder(this, viewBinding)
            }
        }
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingViewHolder = holder as BindingViewHolder
        val featureInfo = features[position]
        val viewHolderAdapter = bindingViewHolder.adapter
        val featuresNum = viewHolderAdapter.features.size
        val binding: ItemViewBinding = bindingViewHolder.binding
        // With five or more features each item gets the fixed sub_dp_70 width; with fewer, for
        // example four, each item matches the parent width.
        if (featuresNum >= 5) {
            var layoutParams = binding.container.layoutParams
            layoutParams.width =
                bindingViewHolder.itemView.context.resources.getDimension(R.dimen.sub_dp_70).toInt()
            binding.container.requestLayout()
        } else {
            var layoutParams = binding.container.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.container.requestLayout()
        }
        Glide.with(bindingViewHolder.itemView.context).load(featureInfo.icon).into(binding.image)
        val textView = binding.text
        textView.setTextColor(viewHolderAdapter.textColor)
        // A textSize of -1 means no size was given, so the layout's own text size stays.
        if (viewHolderAdapter.textSize != -1) {
            val textSize = viewHolderAdapter.textSize
            val scale = DimensionUtils.application.resources.displayMetrics.density
            // Divides by density and adds 0.5 before truncating, e.g. 42 px at density 3.0 gives
            // 14.5, which becomes 14 and is applied in textUnit.
            val textSizeInt = (textSize / scale + 0.5f).toInt()
            textView.setTextSize(viewHolderAdapter.textUnit, textSizeInt.toFloat())
        }
        textView.text = featureInfo.msg
    }

    override fun getItemCount(): Int {
        return features.size
    }

    /**
     * Keeps the adapter and binding so onBindViewHolder can read both from the holder.
     */
    private class BindingViewHolder(
        val adapter: FeatureListAdapter,
        val binding: ItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
