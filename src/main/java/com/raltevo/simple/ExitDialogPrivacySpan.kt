/*
 * A white clickable span that opens the privacy protocol page in WebClientActivity, with its
 * address and title taken from string resources.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.base.subscribe.module.web.WebClientActivity

/**
 * Opens the privacy policy from the exit dialog's trial offer.
 */
class ExitDialogPrivacySpan(private val dialog: ExitRetainmentDialog) : ColorClickableSpan("#FFFFFF") {
    override fun onClick(widget: View) {
        // When the dialog has no context, the tap does nothing.
        val context = dialog.context ?: return
        val args = Bundle()
        args.putString("url", context.getString(R.string.sub_text_privacy_protocol_url))
        args.putString("title", context.getString(R.string.sub_text_privacy_protocol))
        WebClientActivity.launch(context, args)
    }
}
