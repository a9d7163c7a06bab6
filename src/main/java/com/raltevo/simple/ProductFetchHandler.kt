package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.SingleProductFragment
import kotlin.jvm.internal.Ref

class ProductFetchHandler : (Any?) -> Unit {

    // variant 0: stores the price string in the ref
    // variant 1: shows the loaded product on the SingleProductFragment or its network error dialog

    private val kind: Int
    private val target: Any

    /**
     * In this variant, invoke requires a non-null String, or the cast throws.
     */
    constructor(ref: Ref.ObjectRef<String>) {
        kind = 0
        target = ref
    }

    constructor(fragment: SingleProductFragment) {
        kind = 1
        target = fragment
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as Ref.ObjectRef<String>).element = p1 as String
            }
            else -> {
                val fragment = target as SingleProductFragment
                // Loading is hidden for both outcomes. A null product shows the network error
                // dialog instead of the view.
                fragment.hideLoading()
                // A non-null value of another type throws ClassCastException.
                val product = p1 as ProductEntity?
                if (product != null) {
                    fragment.setView()
                } else {
                    fragment.showNetErrorDialog()
                }
            }
        }
    }
}
