/*
 * Keeps the adapter and item binding; the binding's root is the holder's view.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(
    val adapter: FeatureListAdapter,
    val binding: ItemViewBinding
) : RecyclerView.ViewHolder(binding.root)
