/*
 * Shows a translation's source and target text in editable fields and attaches inset and click
 * handling. The TranslateShowBean arrives as a Parcelable intent extra under EXTRA_NAME and is
 * read once on first use. The click handlers receive this activity plus an integer and do the
 * actual work.
 */
package com.alvolor.android.menu.module

import androidx.core.view.ViewCompat
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.TranslateShowBean
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickDispatcher
import com.raltevo.simple.ClickDispatcher3
import com.raltevo.simple.ClickRouter
import com.raltevo.simple.ActivityEditResultBinding
import com.raltevo.simple.TopInsetHeightListener

class EditResultActivity: BaseBindingActivity<ActivityEditResultBinding>(R.layout.activity_edit_result) {

    companion object {
        const val EXTRA_NAME = "extra_name"
    }

    /**
     * The extra is read from the intent only on first access. If it is absent, bean is null, and
     * both text fields are set from null values.
     */
    private val beanLazy = lazy { intent.getParcelableExtra<TranslateShowBean>(EXTRA_NAME) }
    val bean: TranslateShowBean? by beanLazy

    override fun initViews() {
        // Applies top window insets to the root view so content clears the status bar area.
        binding?.rootView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it, TopInsetHeightListener(0, it)
            )
        }
        binding?.apply {
            sourceText.setText(bean?.source)
            targetText.setText(bean?.target)
            backButton.setOnClickListener(ClickDispatcher3(this@EditResultActivity, 4))

            actionButton.setOnClickListener(ClickRouter(this@EditResultActivity, 5))
            speakButton.setOnClickListener(ClickDispatcher(this@EditResultActivity, 8))
            shareButton.setOnClickListener(ClickDispatcher(this@EditResultActivity, 8))
        }
    }
}
