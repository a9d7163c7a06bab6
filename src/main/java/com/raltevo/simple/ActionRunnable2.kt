/*
 * Runs one of three actions, chosen by kind, on a target of the matching type. One refreshes a
 * banner indicator. Another opens the camera translation screen and then queues a delayed
 * follow-up. The third reads the clipboard's first item and shows it in the fragment's tip card
 * only when it differs from the last value stored in AppConfigPrefs, so the same clipboard text is
 * offered once.
 */
package com.raltevo.simple

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.lib.banner.indictor.BaseBannerIndicator
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.camera.preview.CameraTranslationActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

/**
 * Runs one of three actions chosen by kind, and target must have the type that branch casts to. 1
 * expects a BaseBannerIndicator, 2 a MainActivity and any other value a
 * HomeTextTranslationFragment; anything else throws ClassCastException.
 */
class ActionRunnable2(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {

        when (kind) {
            1 -> {
                target as BaseBannerIndicator
                target.refreshIndicator()
            }

            2 -> {
                target as MainActivity
                target.startActivity(
                    Intent(target, CameraTranslationActivity::class.java)
                )
                // Queues DelayedAction with the same activity and kind 2, using 500 as the delay,
                // right after the camera screen launch has been requested.
                HandlerUtils.postDelayed(
                    500,
                    DelayedAction(
                        target,
                        2
                    ))
            }

            else -> {
                target as HomeTextTranslationFragment
                // A fragment detached from its host has no context, so the clipboard step quietly
                // does nothing.
                val context = target.context ?: return
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) ?: return
                if (clipboard !is ClipboardManager) return
                if (!clipboard.hasPrimaryClip()) return
                clipboard.primaryClip?.apply {
                    // Only the first clip item is read, and an item with no text ends the block.
                    if (itemCount > 0) {
                        // 这里可以获取粘贴板内容
                        val newClip = this.getItemAt(0).text ?: return@apply

                        // The stored value is the last clipboard text already shown, so copying
                        // the same text again does not re-show the card.
                        val lastClipboard: String = AppConfigPrefs
                            .getInstance().getString("lastClipboard", "")
                        if (!TextUtils.equals(newClip, lastClipboard)) {
                            target.lastQuery = newClip.toString()
                            // If binding is null the card is not shown, but lastQuery and the
                            // stored value are still updated.
                            target.binding?.cardView?.visibility = View.VISIBLE
                            target.binding?.tipText?.text = target.lastQuery
                            AppConfigPrefs
                                .getInstance().putString("lastClipboard", newClip.toString())
                        }
                    }

                }
            }
        }
    }
}
