package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity

/**
 * The complaint form's add-image card (moved out of DispatchingClickListener, its mode 7).
 */
class TopCardClickListener(private val activity: ComplaintsReportActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // At most three attachments can be added
        if (activity.selectedImages.size < 3) {
            // Picking an attachment runs as a coroutine on the main dispatcher.
            CoroutineLauncher.launch(activity.lifecycleScope, null, 0, { ComplaintsSubmitAction(activity) }, 2)
        }
    }
}
