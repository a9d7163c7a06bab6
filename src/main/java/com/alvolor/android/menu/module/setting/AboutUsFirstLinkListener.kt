/*
 * Click handler for the about screen that opens WebClientActivity, reading the page address from
 * about_us_link_1 and its title from about_us_link_2 in the activity's string resources.
 */
package com.alvolor.android.menu.module.setting

import android.os.Bundle
import android.view.View
import com.raltevo.simple.R

class AboutUsFirstLinkListener(
    private val activity: AboutUsActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        WebClientActivity.WebClientLauncher.launch(
            activity,
            Bundle().apply {
                putString("url", activity.getString(R.string.about_us_link_1))
                putString("title", activity.getString(R.string.about_us_link_2))
            }
        )
    }
}
