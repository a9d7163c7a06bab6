/*
 * Click handler that empties the controller's bound text view; does nothing while binding or
 * textView is null.
 */
package com.raltevo.simple

import android.view.View

class ClearTextClickAction(private val owner: SearchBarController) : Function1<View, Unit> {

    override fun invoke(view: View) {
        owner.binding?.textView?.let { textView ->
            textView.setText("")
        }
    }
}
