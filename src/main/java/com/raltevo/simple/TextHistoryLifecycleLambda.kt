/*
 * Collects history while the activity is at least CREATED; repeatOnLifecycle cancels the
 * collection on destroy and suspends the caller until then.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

internal suspend fun observeHistory(activity: TextTranslationHistoryActivity) {
  activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
    collectHistory(activity)
  }
}
