/*
 * Handles a result in one of three ways picked by type: storing a String into a shared reference,
 * clicking a dialog's confirm button, or reporting a load failure on a SingleProductFragment.
 */
package com.raltevo.simple

import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import kotlin.jvm.internal.Ref

class DialogActionLambda2(private val target: Any, private val type: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when(type) {
            0 -> {
                (target as Ref.ObjectRef<String>).element = result as String
            }
            1 -> {
                (target as VipExitDetainmentDialog).viewBinding.confirmButton.performClick()
            }
            else -> {
                // Loading is hidden before the error dialog appears, and a null message is logged
                // as an empty string.
                val e = (result as Throwable)
                val fragment = target as SingleProductFragment
                fragment.hideLoading()
                LogUtils.e("SingleProductFragment", "initData() 异常 = ${e.message ?: ""}")
                fragment.showNetErrorDialog()
            }
        }
    }

}
