package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.MultProductFragment

class ProServiceClickSpan(color: Int, val type: Int, val target: Any) : ColoredClickableSpan(color) {

    /**
     * type 0 needs a MultProductFragment target, or the cast throws.
     */
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                (this.target as MultProductFragment).clickProService()
            }
        }
    }
}
