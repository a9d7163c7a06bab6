/*
 * Maps an index to an action: index 0 reports a cancelled payment (code 4000, "cancel") through
 * the fragment's optional subCallback, then finishes its activity and returns Unit; any other
 * index returns null.
 */
package com.raltevo.simple

import com.base.subscribe.module.product.MultProductFragment

/**
 * selectedLangIndex 0: mUser must be a MultProductFragment, or the cast throws ClassCastException.
 */
class ActionLambda(val mUser: Any, val selectedLangIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (selectedLangIndex) {
            0 -> {
                val fragment = mUser as MultProductFragment
                fragment.subCallback?.payFailed(fragment.mSource, null, 4000, "cancel")
                fragment.activity?.finish()
                return Unit
            }

            else -> return null
        }
    }
}
