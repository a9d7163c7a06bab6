package com.raltevo.simple

import android.text.Editable
import android.text.TextWatcher
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity

/**
 * The complaint form's text fields: each change re-checks whether submit is allowed.
 */
class InputTextWatcher(private val activity: ComplaintsReportActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
