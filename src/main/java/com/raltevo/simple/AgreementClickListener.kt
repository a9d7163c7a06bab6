/*
 * Opens the web page screen with a URL and title both read from the login activity's string
 * resources. The tapped view is not used.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.alvolor.android.menu.R
import com.alvolor.android.menu.login.WxLoginActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

/**
 * A tap on the WeChat login page's agreement text: opens the user agreement.
 */
class AgreementClickListener(private val activity: WxLoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The activity serves both as the launch context and as the source of the strings.
        WebClientActivity.WebClientLauncher.launch(
            activity,
            Bundle().apply {
                putString("url", activity.getString(R.string.user_agreement_url))
                putString("title", activity.getString(R.string.user_agreement_title))
            }
        )
    }
}
