/*
 * Makes a span in a LoginAlterDialog open the dialog's url in a web page titled with the privacy
 * policy string.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.LoginAlterDialog
import com.base.subscribe.module.web.WebClientActivity

class PrivacyPolicyClickListener(private val dialog: LoginAlterDialog) : ColoredClickableSpan() {

    override fun onClick(view: View) {
        WebClientActivity.start(dialog.context, dialog.url, dialog.context.getString(R.string.str_privacy_policy))
    }

}
