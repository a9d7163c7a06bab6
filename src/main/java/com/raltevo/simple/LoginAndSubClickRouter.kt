package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.SingleProductFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * kind selects the cast and handler. Values other than 1 fall through to the last branch.
 */
class LoginAndSubClickRouter(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {

            1 -> (target as SingleProductFragment).onPayClick(v)

            else -> {
                val self = target as SimultaneousTranslationFragment
                self.activity?.finish()
            }
        }
    }
}
