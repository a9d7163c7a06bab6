package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.MultProductFragment
import kotlin.jvm.functions.Function0

/** 按类型重新拉取商品 */
class BindingInitializer(private val target: View.OnCreateContextMenuListener, private val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        // Type 0 needs a MultProductFragment target; a wrong pairing throws ClassCastException.
        when (type) {
            0 -> {
                val fragment = target as MultProductFragment
                fragment.viewModel.fetchProduct(fragment.mSource, true)
            }
        }
        // Returns Unit so the result fits Any.
        return Unit
    }
}
