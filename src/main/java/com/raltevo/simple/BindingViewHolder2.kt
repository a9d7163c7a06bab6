/*
 * RecyclerView view holder whose item view is the feature binding's root, with the adapter kept
 * privately.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

internal class BindingViewHolder2(private val adapter: FeatureAdapter, public val itemViewBind: FeatureItemBinding) : RecyclerView.ViewHolder(itemViewBind.root)
