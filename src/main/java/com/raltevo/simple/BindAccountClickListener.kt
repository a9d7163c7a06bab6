package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.bind.BindAccountActivity

/**
 * "Bind" on the bind-account page: starts the login, which keeps the purchase with the account.
 */
class BindAccountClickListener(private val activity: BindAccountActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UserRepository.loginWithOneKey(activity)
    }
}
