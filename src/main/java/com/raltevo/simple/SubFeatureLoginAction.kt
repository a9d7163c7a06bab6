/*
 * No-argument callback that starts the sub feature fragment's login through doLogin.
 */
package com.raltevo.simple

import com.base.subscribe.module.product.SubFeatureFragment

class SubFeatureLoginAction(private val fragment: SubFeatureFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.doLogin()
    }
}
