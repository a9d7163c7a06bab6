/*
 * Acts as both a sign-in success listener and a permission result listener, casting owner and
 * fragment differently on each path, so it must be built with the objects the path it serves
 * expects. Sign-in success passes the account to HWA.onSignInSuccess with owner as an Activity and
 * fragment as a LoginListener. A permission result treats owner as the translation fragment and
 * fragment as a Fragment.
 */
package com.raltevo.simple

import android.app.Activity
import androidx.fragment.app.Fragment
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.support.account.result.AuthAccount
import com.tools.pay.LoginListener
import com.tools.pay.platform.HWA
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import java.util.ArrayList

/**
 * 动作回调
 */
class ActionCallback(
    val owner: Any?,
    val fragment: Any?,
) : OnSuccessListener<AuthAccount>, PermissionResultListener {

    override fun onSuccess(result: AuthAccount?) {
        HWA.onSignInSuccess(owner as Activity, fragment as LoginListener, result)
    }

    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        val owner = this.owner as SimultaneousTranslationFragment
        val fragment = fragment as Fragment
        if (allGranted) {
            // Only a PermissionDecDialog is dismissed, and the recognizer is prepared only while
            // the owner is attached to an activity.
            if (fragment is PermissionDecDialog) fragment.dismiss()
            owner.activity?.let { owner.speechRecognizer.prepare(it) }
        } else {
            // Other denied permissions are ignored.
            if (deniedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                owner.showPermissionDialog(fragment, "WRITE_EXTERNAL_STORAGE")
            }
        }
    }
}
