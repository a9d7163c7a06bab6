/*
 * Shows an AccountDialog, wired to an AccountDialogListener, when the user has a non-empty openId.
 * A null user or an empty openId asks the fragment to prompt a login instead.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.setting.SettingFragment

class UserInfoCallback(val globalStateObj: SettingFragment) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        if (!TextUtils.isEmpty(userInfo?.openId)) {
            val context = globalStateObj.context
            // A fragment that is not attached has no context, so no dialog is shown in that case.
            if (context != null) {
                val dialog = AccountDialog(context)
                dialog.setListener(AccountDialogListener(context, globalStateObj))
                dialog.show()
            }
        } else {
            SettingFragment.promptLogin(globalStateObj)
        }
    }

}
