package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.document.DocTransResultActivity

/**
 * The result screen's two tabs: the original (translated = false) or the translated preview is
 * selected and loaded.
 */
class PreviewTabClickListener(
    private val activity: DocTransResultActivity,
    private val translated: Boolean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.binding?.titleText?.let { DocTransResultActivity.setTabSelected(it, !translated) }
        activity.binding?.subtitleText?.let { DocTransResultActivity.setTabSelected(it, translated) }
        (if (translated) activity.targetPreviewUrl else activity.srcPreviewUrl)?.let(activity.mWebView::loadUrl)
    }
}
