/*
 * Renders a user profile onto the SubFeatureFragment header: avatar, display name, VIP expiry
 * text, VIP badge and manage button. Login and VIP state come from UserManager, not from the
 * object passed in, so a non-null UserInfo only supplies the avatar URL, nickname and name. A null
 * UserInfo resets the name and VIP text to visitor defaults and hides the manage button, leaving
 * the avatar and badge as they were.
 */
package com.raltevo.simple

import android.view.View
import com.bumptech.glide.Glide
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SubFeatureFragment

class UserInfoBinder(val fragment: SubFeatureFragment) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        if (userInfo != null) {
            // The default avatar shows while loading and on error; without a context no avatar
            // request is made.
            fragment.context?.let { context ->
                Glide.with(context)
                    .load(userInfo.headerImgUrl)
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(fragment.viewBinding.userAvatar)
            }

            val isLogin = UserManager.isLogin()
            if (isLogin) {
                // Logged-in users see their nickname, or a placeholder string when it is null or
                // blank.
                if (userInfo.nickname.isNullOrBlank()) {
                    fragment.viewBinding.userName.text = fragment.getString(R.string.string_no_nickname_str)
                } else {
                    fragment.viewBinding.userName.text = userInfo.nickname
                }
            } else if (userInfo.name.isNullOrBlank()) {
                fragment.viewBinding.userName.text = fragment.getString(R.string.string_visitor)
            } else {
                val name = userInfo.name
                // A guest name such as abcdefgh is cut to abcde and shown as the visitor label
                // followed by _abcde.
                val short = if (name.length > 5) name.substring(0, 5) else name
                fragment.viewBinding.userName.text =
                    "${fragment.getString(R.string.string_visitor)}_$short"
            }

            if (UserManager.isVip()) {
                // -1 shows the forever text and a positive timestamp is formatted as yyyy-MM-dd; 0
                // or any other negative value leaves the previous text while the badge is still
                // shown.
                val expireAt = UserManager.vipExpireTimeTimestamp()
                if (expireAt == -1L) {
                    fragment.viewBinding.vipExpired.text = fragment.getString(R.string.string_vip_forever)
                } else if (expireAt > 0L) {
                    fragment.viewBinding.vipExpired.text = fragment.getString(
                        R.string.string_vip_expired,
                        DateFormatter.formatDate(expireAt, "yyyy-MM-dd")
                    )
                }
                fragment.viewBinding.vipBadge.visibility = View.VISIBLE
            } else {
                fragment.viewBinding.vipBadge.visibility = View.GONE
                fragment.viewBinding.vipExpired.text = fragment.getString(R.string.string_not_yet_vip)
            }

            // The button shows only for VIPs who are not forever VIPs, but its listener is
            // attached in both cases.
            fragment.viewBinding.vipManager.visibility =
                if (UserManager.isVip() && !UserManager.isForeverVip()) View.VISIBLE else View.GONE

            fragment.viewBinding.vipManager.setOnClickListener(SubFeatureClickListener(fragment, 0))
        } else {
            fragment.viewBinding.userName.text = fragment.getString(R.string.string_visitor)
            fragment.viewBinding.vipExpired.text = fragment.getString(R.string.string_not_yet_vip)
            fragment.viewBinding.vipManager.visibility = View.GONE
        }
    }
}
