package com.raltevo.simple

/**
 * Shows the price a trial renews at, in yuan, under the trial offer.
 */
class TrialPriceSetter(private val dialog: ExitRetainmentDialog) : (String) -> Unit {
    override fun invoke(price: String) {
        dialog.trialExitViewBinding.tipText.text = dialog.getString(R.string.ts_string_money_tag) + price
    }
}
