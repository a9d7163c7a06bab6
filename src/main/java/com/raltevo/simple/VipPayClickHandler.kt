/*
 * Pay button handler for the exit-detainment dialog. With the checkbox ticked it logs, may report
 * pay_click and starts payment; otherwise it shows the member notice.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipPayClickHandler(
    private val dialog: VipExitDetainmentDialog,
    private val entity: ProductEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (dialog.viewBinding.checkBox.isChecked) {
            val payChannel = dialog.getPayChannel(entity)
            LogUtil.log(
                "XhReport",
                "event = pay_click"
            )
            // The event is reported only when checkPayMode accepts the app context and current
            // mode; payment starts in either case.
            if (checkPayMode(AppContextHolder.appContext, AppContextHolder.currentMode())) {
                AppContextHolder.reportEvent(
                    "pay_click",
                    bundle = null,
                    showToast = false
                )
            }
            dialog.clickPay(
                entity, payChannel
            )
        } else {
            dialog.showMemberNoticeDialog()
        }
    }
}
