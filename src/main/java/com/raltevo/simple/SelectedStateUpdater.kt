/*
 * Copies a nullable flag onto the collect button's selected state, treating null as false.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class SelectedStateUpdater(private val activity: CollectAndHistoryResultActivity) :
    Function1<Boolean?, Unit> {
    override fun invoke(selected: Boolean?) {
        activity.binding?.collectButton?.isSelected = selected == true
    }
}
