package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import java.util.regex.Pattern

/**
 * The complaint form's submit (moved out of ClickHandler, its kind 5).
 */
class SubmitClickListener(private val activity: ComplaintsReportActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val complaintsReportActivity = activity
        val content: String? =
            complaintsReportActivity.binding?.inputField?.text?.toString()?.trim()
        val text: String? =
            complaintsReportActivity.binding?.searchField?.text?.toString()?.trim()
        // Checks run in order, and only the first failure shows its toast. Trimmed content
        // must be 10 to 500 characters, at least one image is required, and the second
        // field must be non-empty.
        if (content.isNullOrEmpty()) {
            ToastUtil.show(2131755340)
        } else if (content.length < 10) {
            ToastUtil.show(complaintsReportActivity.resources.getString(2131755342, 10))
        } else if (content.length > 500) {
            ToastUtil.show(complaintsReportActivity.resources.getString(2131755341, 500))
        } else if (complaintsReportActivity.selectedImages.isEmpty()) {
            ToastUtil.show(2131755339)
        } else if (text.isNullOrEmpty()) {
            ToastUtil.show(2131755336)
        } else if (!Pattern.matches("^1[3-9]\\d{9}$", text)) {
            ToastUtil.show(2131755337)
        } else if (!NetworkChecker.isConnected(complaintsReportActivity)) {
            ToastUtil.show(2131755329)
        } else {
            // Success only shows a toast and closes the activity.
            ToastUtil.show(2131755344)
            complaintsReportActivity.finish()
        }
    }
}
