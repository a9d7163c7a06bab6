/*
 * Builds the score dialog's view binding on demand, inflating it from the dialog's layout
 * inflater.
 */
package com.raltevo.simple

/**
 * 作用：`{ DialogScorePopupBinding.inflate(layoutInflater) }`
 */
class InflateBindingLambda(private val owner: ScoreDialog) : () -> DialogScorePopupBinding {
    override fun invoke(): DialogScorePopupBinding {
        return DialogScorePopupBinding.inflate(owner.layoutInflater)
    }
}
