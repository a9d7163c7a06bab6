package com.alvolor.android.menu.module

import android.content.Intent
import androidx.core.view.ViewCompat
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.TranslateShowBean
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.raltevo.simple.AppContextHolder2
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ActivityEditResultBinding
import com.raltevo.simple.InsetsListener2

class EditResultActivity: BaseBindingActivity<ActivityEditResultBinding>(R.layout.activity_edit_result) {

    companion object {
        const val EXTRA_NAME = "extra_name"
    }

    /**
     * Read lazily because the intent is not available while property initializers run at
     * construction; a missing extra gives null.
     */
    private val beanLazy = lazy { intent.getParcelableExtra<TranslateShowBean>(EXTRA_NAME) }
    private val bean: TranslateShowBean? by beanLazy

    override fun initViews() {
        binding?.rootView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it, InsetsListener2(0, it)
            )
        }
        binding?.apply {
            // With no bean, null is passed, so both fields start empty.
            sourceText.setText(bean?.source)
            targetText.setText(bean?.target)
            backButton.setOnClickListener { finish() }

            actionButton.setOnClickListener {
                // Nothing is shared when no bean is shown.
                if (bean != null) {
                    AppContextHolder2.share(this@EditResultActivity, targetText.text.toString())
                }
            }
            shareButton.setOnClickListener {
                // The full screen shows the translation as edited here. A missing code is sent as
                // an empty string.
                val intent = Intent(this@EditResultActivity, LandscapeScreenShowActivity::class.java)
                intent.putExtra("TranslatorContent", targetText.text.toString())
                intent.putExtra("LanguageCode", bean?.code ?: "")
                startActivity(intent)
            }
        }
    }
}
