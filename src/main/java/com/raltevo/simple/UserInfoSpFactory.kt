package com.raltevo.simple

import com.base.subscribe.sp.UserInfoSp

/**
 * 用户信息SP工厂函数
 */
val userinfoSpFactory: () -> UserInfoSp = {
    UserInfoSp()
}
