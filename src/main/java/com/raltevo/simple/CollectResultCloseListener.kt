/*
 * Function-object click handler that finishes the given result activity whenever it is invoked,
 * whichever view was clicked.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class CollectResultCloseListener (
    private val activity: CollectAndHistoryResultActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.finish()
    }
}
