/*
 * Coroutine-scope extension that opens the activity's photo picker by launching its
 * photoPickerLauncher.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ComplaintsSubmitAction(activity: ComplaintsReportActivity){
    activity.photoPickerLauncher.launch("")
}
