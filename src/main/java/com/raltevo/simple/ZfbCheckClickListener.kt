package com.raltevo.simple

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ZfbCheckClickListener(
    private val dialog: ExitRetainmentDialog,
    private val view: AppCompatImageView
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Selects channel 1 (Alipay) and keeps exactly one of the two icons selected.
        dialog.payChannel = 1
        it.isSelected = true
        view.isSelected = false
    }
}
