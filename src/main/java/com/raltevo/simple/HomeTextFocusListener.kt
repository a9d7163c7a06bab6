/*
 * Handles focus changes on the translation input. When the input gains focus, it notes whether the
 * trimmed text was non-empty and hides the card. Then, if a view model exists, it sends the focus
 * state, that flag and the trimmed text to it.
 */
package com.raltevo.simple

import android.text.TextUtils
import android.view.View
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.module.text.TextTranslationAction

/**
 * 作用：输入框焦点变化时隐藏卡片，并把输入内容和焦点状态交给 ViewModel。
 */
class HomeTextFocusListener(
    private val fragment: HomeTextTranslationFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // This stays false when focus is lost or there is no binding, so it only reflects text
        // present when focus is gained.
        var hadSourceContent = false

        fragment.binding?.let { binding ->
            if (hasFocus) {
                val sourceText = binding.inputEditText?.text?.toString()?.trim()
                hadSourceContent = !TextUtils.isEmpty(sourceText)
                binding.cardView?.visibility = View.GONE
            }
        }

        fragment.viewModel?.let { vm ->
            val sourceText = fragment.binding?.inputEditText?.text?.toString()?.trim() ?: ""
            val action = TextTranslationAction.EdInputFocusChangeAction(
                hasFocus, hadSourceContent, sourceText
            )
            vm.handleViewAction(action)
        }
    }
}
