package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.login.LoginAlterDialog
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * kind selects the cast and handler. Values outside 0 to 4 fall through to the last branch.
 */
class LoginAndSubClickRouter(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as LoginAlterDialog).onViewClick(v)

            1 -> (target as SingleProductFragment).onPayClick(v)

            2 -> (target as AutoRenewalVipBuySuccessDialog).onViewClick(v)

            3 -> (target as PlPhoneInputFrag).onOtherViewClick(v)

            4 -> {
                val self = target as PermissionDialog
                // If no listener is set, the click does nothing.
                self.permissionListener?.onConfirm()
            }
            else -> {
                val self = target as SimultaneousTranslationFragment
                self.activity?.finish()
            }
        }
    }
}
