package com.base.subscribe.bean

import com.tools.pay.entity.User

/**
 * The signed-in user as the subscribe pages keep it (UserInfoSp stores it as JSON).
 */
class UserInfo(
    val id: String = "",
    val name: String = "",
    val nickName: String = "",
    val avatar: String? = null,
    val openId: String = "",
    val isVip: Boolean = false,
    val isForeverVip: Boolean = false,
    val vipExpireTimeTimestamp: Long = 0L
) {
    constructor(user: User) : this(
        user.id ?: "", user.name ?: "", user.nickName ?: "", user.avatar, user.openId ?: "",
        user.isVip, user.isForeverVip, user.vipExpireTime
    )
}
