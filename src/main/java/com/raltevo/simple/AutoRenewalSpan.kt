/*
 * A clickable text span that opens the fragment's auto-renewal notice dialog when the text is
 * tapped.
 */
package com.raltevo.simple

import android.text.style.ClickableSpan
import android.view.View
import com.base.subscribe.module.product.MultProductFragment

class AutoRenewalSpan(
    val fragment: MultProductFragment,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.showAutoRenewalNoticeDialog()
    }
}
