/*
 * With CREATED, collection starts once the activity is created and is cancelled only when it is
 * destroyed, which is also when this call returns.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity

suspend fun DocumentTranslationHistoryActivity.collectHistoryOnLifecycle(){
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { collectHistoryList() }
}
