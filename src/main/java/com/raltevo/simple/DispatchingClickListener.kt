/*
 * Routes one click handler to several screens. The mode picks the action, and target is cast to
 * the screen that action needs, so a mismatched pair throws ClassCastException. Mode 6 closes the
 * translation history. Mode 7 launches the complaint submit action on the main dispatcher while
 * fewer than three images are picked. Mode 8 flips the auto-play switch in settings. Mode 9 closes
 * the voice fragment's activity. Any other mode does nothing.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class DispatchingClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            6 -> (target as TextTranslationHistoryActivity).finish()
            7 -> {
                val activity = target as ComplaintsReportActivity
                // At most three attachments can be added
                if (activity.selectedImages.size < 3) {
                    CoroutineLauncher.launch(
                        DispatcherHolder.scope,
                        DispatcherHolder.exceptionHandler.plus(DispatcherProvider.main),
                        0,
                        { ComplaintsSubmitAction(activity) },
                        2
                    )
                }
            }
            8 -> {
                val fragment = target as SettingFragment
                // Toggle the auto-play switch, report the new state and persist it
                val binding = fragment.binding as SettingBinding?
                val autoPlayView = binding?.closeIcon
                if (autoPlayView != null) {
                    // This inverts the current selection. The binding cannot be null here, because
                    // autoPlayView was read from it.
                    autoPlayView.isSelected = !(binding?.closeIcon?.isSelected ?: true)
                }
                // The state is read back after the flip, so a switch that was off reports "on" and
                // stores true.
                val type = if ((fragment.binding as SettingBinding?)?.closeIcon?.isSelected == true) "on" else "off"
                val map = LinkedHashMap<String, String>()
                map["key"] = "translator_autoread_setup"
                map["type"] = type
                AnalyticsTracker.report(map)
                val prefs = AudioControlSp.instance
                prefs.putBoolean(
                    "key_is_auto_play",
                    (fragment.binding as SettingBinding?)?.closeIcon?.isSelected ?: false
                )
            }
            9 -> {
                val fragment = target as VoiceTranslationFragment
                try {
                    // Exceptions from finishing are swallowed. A detached fragment has no
                    // activity, so nothing happens.
                    fragment.activity?.finish()
                } catch (e: Exception) {
                }
            }
        }
    }
}
