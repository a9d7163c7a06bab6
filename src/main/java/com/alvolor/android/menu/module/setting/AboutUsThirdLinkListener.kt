/*
 * Click handler that opens WebClientActivity with the address from about_us_link_6 and the title
 * from about_us_link_5, both read from the given activity's string resources under the "url" and
 * "title" extras.
 */
package com.alvolor.android.menu.module.setting

import android.os.Bundle
import android.view.View
import com.raltevo.simple.R

class AboutUsThirdLinkListener(
    private val activity: AboutUsActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        WebClientActivity.WebClientLauncher
            .launch(
                activity,
                Bundle().apply {
                    putString(
                        "url",
                        activity.getString(R.string.about_us_link_6)
                    )
                    putString(
                        "title", activity.getString(R.string.about_us_link_5)
                    )
                }
            )
    }
}
