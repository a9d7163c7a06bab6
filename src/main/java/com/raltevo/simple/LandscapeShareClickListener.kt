/*
 * Shares a landscape screen item by requesting its text-to-speech audio, but only once both url
 * and title are non-empty and the user is logged in.
 */
package com.raltevo.simple

import android.text.TextUtils
import android.view.View
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity

class LandscapeShareClickListener(
    private val activity: LandscapeScreenShowActivity,
    private val url: String?,
    private val title: String?
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            return
        }
        if (!UserRepository.isLoggedIn()) {
            // When logged out, this click only starts login and does not request audio.
            UserRepository.loginWithOneKey(activity)
        } else {
            TtsAudioLoader.requestTts(
                activity,
                url.orEmpty(),
                title,
                ShareCallback(activity)
            )
        }
    }

}
