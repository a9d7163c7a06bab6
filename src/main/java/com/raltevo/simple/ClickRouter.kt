/*
 * Routes a click to per-screen handling chosen by the integer __pos. Each branch casts __self to
 * the one screen type that belongs to that position, so whoever creates a ClickRouter must pair
 * every __pos with a matching __self, or the cast throws ClassCastException. No state is kept
 * between clicks, and each branch reads what it needs from __self or from UserManager at click
 * time.
 */
package com.raltevo.simple

import android.view.View

import com.alvolor.android.menu.R
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.LogoutActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * 通用点击事件路由器，按 [__pos] 把点击分发给 [__self] 对应的页面处理
 */
class ClickRouter(val __self: View.OnCreateContextMenuListener, val __pos: Int) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (__pos) {
            1 -> MultProductFragment.onViewClick(__self as MultProductFragment, p0)
            4 -> {
                // The dialog is dismissed before the callback is invoked, so the action runs with
                // the dialog already closed; a null callback only dismisses.
                val dialog = __self as LoadingDialog
                dialog.dismiss()
                dialog.callback?.onAction()
            }
            5 -> {
                val activity = __self as EditResultActivity
                val bean = activity.bean
                // A null bean makes the click do nothing; otherwise only its target is shared.
                if (bean != null) {
                    AppContext.share(activity, bean.target)
                }
            }
            6 -> {
                val fragment = __self as DocumentTransFragment
                fragment.activity?.finish()
            }
            7 -> {
                val activity = __self as VipStatusActivity
                // 已登录且为会员并开启了自动续费时才进入续费管理
                if (UserManager.isLogin() && UserManager.isVip() && activity.isAutoRenew) {
                    SubDefaultRenewalManagerActivity.launch(p0.context)
                } else {
                    // Any one failing condition, such as a logged-in user who is not a VIP or has
                    // auto-renew off, falls through to this toast.
                    ToastUtil.show(R.string.vip_not_open)
                }
            }
            8 -> {
                val activity = __self as AboutUsActivity
                PaySdkManager.clearTestVip(TestVipClearCallback(activity))
            }
            9 -> {
                val activity = __self as LogoutActivity
                // 切换协议勾选状态，并据此决定确认按钮是否可用
                val binding = activity.binding
                // A missing binding or button counts as unselected, so true becomes false, and
                // false or null becomes true.
                binding?.button?.isSelected = !(binding?.button?.isSelected ?: false)
                val currentBinding = activity.binding
                // The logout text is enabled exactly when the button ends up selected, so going
                // from selected to unselected disables it.
                currentBinding?.logoutText?.isEnabled = currentBinding?.button?.isSelected ?: false
            }
            else -> {
                // Every __pos other than 1 and 4..9 lands here, including negative values.
                val fragment = __self as SimultaneousTranslationFragment
                val context = fragment.context
                // A fragment with no context skips the whole copy step.
                if (context != null) {
                    val text = fragment.buildSelectedText()
                    // Empty selected text skips the copy, the toast and the report together.
                    if (text.isNotEmpty()) {
                        ClipboardUtil.copyToClipboard(context, text)
                        ToastUtil.show(R.string.sim_copy_success)
                        TranslateReporter.reportSpeechProcess(text, "copy")
                    }
                }
            }
        }
    }
}
