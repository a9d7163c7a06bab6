/*
 * On click, tells the owner's listener to save and passes the owner; without a listener nothing
 * happens.
 */
package com.raltevo.simple

import android.view.View

class ViewClickLambda(
    val owner: ResultDialogFragment,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        owner.listener?.onSave(owner)
    }
}
