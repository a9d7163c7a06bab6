/*
 * Routes one callback to one of two actions chosen by kind: kind 0 stores the incoming value, cast
 * to String, in the captured reference, and any other kind dismisses the dialog.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import kotlin.jvm.internal.Ref

/**
 * 对话框协作 lambda：多个变体，kind 标识不同行为。
 * 0 = (String) -> Unit 类型捕获变量赋值，其他 = (View) -> Unit dismiss 操作。
 */
internal class DialogActionLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as Ref.ObjectRef<String>).element = value as String
            else -> (target as AutoRenewalNoticeDialog).dismiss()
        }
    }
}
