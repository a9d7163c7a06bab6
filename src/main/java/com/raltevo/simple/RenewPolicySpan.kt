package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.base.subscribe.module.web.WebClientActivity

/**
 * Black clickable span that opens the auto-renewal rules in the in-app web view.
 */
class RenewPolicySpan(val dialog: PrivacyProtocolDialog) : ColorClickableSpan("#000000") {
    override fun onClick(widget: View) {
        val context = dialog.context ?: return
        val bundle = Bundle().apply {
            putString("url", context.getString(R.string.sub_text_auto_renew_protocol_url))
            putString("title", context.getString(R.string.ts_renew_policy))
        }
        WebClientActivity.launch(context, bundle)
    }
}
