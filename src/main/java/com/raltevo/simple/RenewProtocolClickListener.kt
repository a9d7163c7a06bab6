/*
 * Text span whose tap calls the product fragment's clickRenewProtocol; the tapped widget is
 * ignored.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.SingleProductFragment

class RenewProtocolClickListener(
    private val fragment: SingleProductFragment
) : ColoredClickableSpan(null) {

    override fun onClick(widget: View) {
        fragment.clickRenewProtocol()
    }
}
