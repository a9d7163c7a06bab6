/*
 * Makes a white clickable text span that opens WebClientActivity with the explanation page's URL
 * and title, both read from the dialog's string resources.
 */
package com.raltevo.simple

import android.os.Bundle
import com.base.subscribe.module.web.WebClientActivity
import android.view.View

import com.alvolor.android.menu.R


class WebLinkClickListener(private val fragment: ExitRetainmentDialog) : ColorClickableSpan("#FFFFFF") {

    override fun onClick(widget: View) {

        val fragment = this.fragment
        val args = Bundle()
        args.putString("url", "${fragment.resources.getString(R.string.text_explain_url)}")
        args.putString("title", fragment.getString(R.string.text_explain))

        // Nothing is launched when the dialog no longer has a context.
        fragment.context?.let { context ->
            WebClientActivity.launch(context, args)
        }
    }
}
