package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.collect.HomeCollectFragment

/**
 * The collect list shows the rows its view model holds, and the empty view when there are none.
 */
fun loadCollects(fragment: HomeCollectFragment) {
    fragment.viewModel.collectList.observe(fragment.viewLifecycleOwner) { list ->
        fragment.adapter?.setItems(list)
        fragment.binding?.emptyView?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
