package com.raltevo.simple

import android.os.Bundle
import android.view.View

import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.setting.WebClientActivity

class WebLinkClickListener(private val fragment: CountDownDialog) : ColorClickableSpan("#FFFFFF") {

    override fun onClick(widget: View) {

        val fragment = this.fragment
        val args = Bundle()
        args.putString("url", "${fragment.resources.getString(R.string.text_explain_url)}")
        args.putString("title", fragment.getString(R.string.text_explain))

        fragment.context?.let { context ->
            WebClientActivity.launch(context, args)
        }
    }
}
