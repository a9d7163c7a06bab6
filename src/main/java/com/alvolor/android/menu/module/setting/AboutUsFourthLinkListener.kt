/*
 * Click handler that opens WebClientActivity with the address from about_us_link_8 and the title
 * from about_us_link_7, under the "url" and "title" keys that WebClientActivity reads from its
 * intent.
 */
package com.alvolor.android.menu.module.setting

import android.os.Bundle
import android.view.View
import com.raltevo.simple.R

class AboutUsFourthLinkListener(
    private val activity: AboutUsActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        WebClientActivity.WebClientLauncher.launch(
            activity,
            Bundle().apply {
                putString(
                    "url",
                    activity.getString(R.string.about_us_link_8)
                )
                putString(
                    "title",
                    activity.getString(R.string.about_us_link_7)
                )
            }
        )
    }
}
