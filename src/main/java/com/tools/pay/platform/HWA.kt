/*
 * Signs the user in with a Huawei ID and then with the pay server. signIn tells the listener
 * onStart, then asks Huawei for a silent sign-in. A Huawei failure goes straight to onError. A
 * Huawei success passes the account to onSignInSuccess, which posts its openId and displayName to
 * "/pay/login/huawei" through PaySdk.signIn. The listener then gets onSuccess with the server's
 * user or onError with code -1.
 */
package com.tools.pay.platform

import android.app.Activity
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.result.AuthAccount
import com.raltevo.simple.AppCoroutineScope
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.JsonObject

/**
 * The pay SDK's Huawei platform: the Huawei ID sign-in, then the pay server's sign-in with it.
 */
object HWA {
    fun signIn(activity: Activity, listener: LoginListener) {
        listener.onStart()
        AccountAuthManager.getService(activity, AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).silentSignIn()
            .addOnSuccessListener { onSignInSuccess(activity, listener, it) }
            .addOnFailureListener {
                // A silent sign-in failure passes the exception's message as the detail, or an
                // empty string when it has none.
                listener.onError(-1, activity.getString(R.string.pay_sdk_login_fail), it.message.orEmpty())
            }
    }

    fun onSignInSuccess(activity: Activity, listener: LoginListener, account: AuthAccount?) {
        // The launch runs on the main dispatcher, so the listener's callbacks run on the main
        // thread.
        AppCoroutineScope.scope.launch(Dispatchers.Main) {
            // A null account and any exception from the server sign-in both end up as a null user,
            // so they share the same error below.
            val user = try {
                account?.let {
                    PaySdk.signIn("/pay/login/huawei", JsonObject().apply {
                        addProperty("openId", it.openId)
                        addProperty("displayName", it.displayName)
                    })
                }
            } catch (e: Exception) {
                null
            }
            if (user != null) {
                listener.onSuccess(user)
            } else {
                // Unlike a Huawei failure, this error has a fixed detail text.
                listener.onError(-1, activity.getString(R.string.pay_sdk_login_fail), "huawei sign-in failed")
            }
        }
    }
}
