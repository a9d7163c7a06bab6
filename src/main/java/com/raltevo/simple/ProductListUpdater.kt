/*
 * Rebuilds the product RecyclerView for a new list by installing a layout manager chosen from
 * productList and then detaching and reattaching productAdapter.
 */
package com.raltevo.simple

import com.base.subscribe.module.product.MultProductFragment

class ProductListUpdater(private val fragment: MultProductFragment, private val productList: List<*>) : Function0<Unit> {
    override fun invoke() {
        fragment.viewBinding.productRecyclerView.layoutManager = fragment.getProductLayoutManager(productList)
        // Clearing the adapter first drops the current item views, so reattaching binds them
        // afresh under the new layout manager.
        fragment.viewBinding.productRecyclerView.adapter = null
        fragment.viewBinding.productRecyclerView.adapter = fragment.productAdapter
    }
}
