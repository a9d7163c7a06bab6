/*
 * RecyclerView view holder that keeps the item binding and uses its root as the item view.
 */
package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val binding: ItemOpenRecordBinding) : RecyclerView.ViewHolder(binding.root)
