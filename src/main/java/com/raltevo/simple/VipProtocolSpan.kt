/*
 * Clickable span, colored black through the base class, that opens the VIP agreement in
 * WebClientActivity using the url and title string resources.
 */
package com.raltevo.simple

import android.os.Bundle
import com.base.subscribe.module.web.WebClientActivity
import android.view.View


class VipProtocolSpan(val dialog: PrivacyProtocolDialog) : ColorClickableSpan("#000000") {

    override fun onClick(widget: View) {
        // A null context ends the click without opening anything.
        val context = dialog.context ?: return
        val bundle = Bundle().apply {
            putString("url", context.getString(R.string.yh_vip_url))
            putString("title", context.getString(R.string.yh_vip_title))
        }
        WebClientActivity.launch(context, bundle)
    }
}
