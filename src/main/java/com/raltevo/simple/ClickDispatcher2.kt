/*
 * Forwards a click to the owner dialog listener's onShare, if set.
 */
package com.raltevo.simple

import android.view.View

class ClickDispatcher2(private val owner: ResultDialogFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.listener?.onShare(owner)
    }
}
