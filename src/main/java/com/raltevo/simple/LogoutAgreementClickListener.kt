package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.LogoutActivity

/**
 * The agreement tick on the account-cancellation screen (moved out of ClickRouter, where it was
 * case 9).
 */
class LogoutAgreementClickListener(private val activity: LogoutActivity) : View.OnClickListener {
    override fun onClick(p0: View) {
        // 切换协议勾选状态，并据此决定确认按钮是否可用
        val binding = activity.binding
        // A missing selected state is read as false. With a null binding nothing changes.
        binding?.button?.isSelected = !(binding?.button?.isSelected ?: false)
        val currentBinding = activity.binding
        // Reads the state just toggled, so the button is enabled exactly when the
        // agreement is selected.
        currentBinding?.logoutText?.isEnabled = currentBinding?.button?.isSelected ?: false
    }
}
