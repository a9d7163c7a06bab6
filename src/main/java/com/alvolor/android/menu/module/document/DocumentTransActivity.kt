package com.alvolor.android.menu.module.document

import com.raltevo.simple.BaseBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.R

/**
 * Inflates activity_page; initView performs no setup.
 */
class DocumentTransActivity : BaseBindingActivity<BaseBinding>(R.layout.activity_document_trans) {

    override fun initView() {
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
