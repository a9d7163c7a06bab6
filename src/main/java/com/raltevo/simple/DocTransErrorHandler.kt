/*
 * Error callback for the document result page: it dismisses the activity's progress dialog, if
 * there is one, and shows the send-failure toast.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.document.DocTransResultActivity

// 文档翻译结果页请求失败：关闭进度框并提示
class DocTransErrorHandler(private val activity: DocTransResultActivity) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        activity.progressDialog?.dismiss()
        NonEmptyToastUtil.show(R.string.alert_send_fail)
    }
}
