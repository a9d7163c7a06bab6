/*
 * Clickable white span that opens the privacy protocol page in WebClientActivity, taking the URL
 * and title from the host dialog's string resources.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.setting.WebClientActivity

class LinkSpan2(val host: ExitRetainmentDialog) : ColorClickableSpan("#FFFFFF") {
    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("url", host.resources.getString(R.string.sub_text_privacy_protocol_url))
        bundle.putString("title", host.getString(R.string.sub_text_privacy_protocol))
        // When host.context is null the bundle is built but nothing is launched.
        host.context?.let { context ->
            WebClientActivity.WebClientLauncher.launch(context, bundle)
        }
    }
}
