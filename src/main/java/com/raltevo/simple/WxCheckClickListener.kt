/*
 * Sets the dialog's payChannel to 0, selects the clicked view and deselects the other image view.
 */
package com.raltevo.simple

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class WxCheckClickListener(
    private val countDownDialog: ExitRetainmentDialog,
    private val view: AppCompatImageView
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        countDownDialog.payChannel = 0
        it.isSelected = true
        view.isSelected = false
    }
}
