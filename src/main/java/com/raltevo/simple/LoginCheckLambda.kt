/*
 * Shows the user's info on the settings fragment when the received UserInfo has a non-empty
 * openId, and starts one-key login when the info is null or its openId is empty.
 */
package com.raltevo.simple

import android.text.TextUtils

import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.setting.SettingFragment

class LoginCheckLambda(private val fragment: SettingFragment) : Function1<UserInfo?, Unit> {
    override fun invoke(info: UserInfo?) {
       if(!TextUtils.isEmpty(info?.openId)){
           fragment.showUserInfo(info)
       }else{
           fragment.startOneKeyLogin()
       }
    }
}
