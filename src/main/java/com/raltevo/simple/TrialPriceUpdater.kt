/*
 * Shows a price on the trial exit dialog and pads whole numbers with two decimals: "19" becomes
 * "19.00", while "19.9" is shown unchanged.
 */
package com.raltevo.simple

import android.text.TextUtils

class TrialPriceUpdater(private val owner: ExitRetainmentDialog) : (String) -> Unit {

    override fun invoke(price: String) {
        if (TextUtils.isDigitsOnly(price) && !price.contains(".")) {
            val priceText = "$price.00"
            owner.trialExitViewBinding.price.text = priceText
        } else {
            owner.trialExitViewBinding.price.text = price
        }
    }
}
