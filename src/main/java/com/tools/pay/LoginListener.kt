/*
 * Callbacks of a pay SDK login: onStart first, then onError or onSuccess.
 */
package com.tools.pay

import com.tools.pay.entity.User

interface LoginListener {
    fun onStart()

    fun onError(code: Int, messageInfo: String, message: String)

    fun onSuccess(user: User?)
}
