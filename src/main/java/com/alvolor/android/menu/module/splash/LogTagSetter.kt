/*
 * A function object that stores each string it is invoked with as CountdownKeys.CurrentSkuId.
 */
package com.alvolor.android.menu.module.splash

import com.raltevo.simple.CountdownKeys

object LogTagSetter : (String) -> Unit {
    override fun invoke(tag: String) {
        CountdownKeys.CurrentSkuId = tag
    }
}
