package com.raltevo.simple

import androidx.fragment.app.FragmentActivity

/**
 * Buying needs a signed-in user: a signed-out one is sent to login first. A signed-in user's
 * callback gets whether they are VIP already.
 */
object LoginChecker {
    fun checkLogin(activity: FragmentActivity, onChecked: (Boolean) -> Unit) {
        if (UserRepository.isLoggedIn()) {
            onChecked(UserRepository.isVip())
        } else {
            UserRepository.loginWithOneKey(activity)
        }
    }
}
