package com.alvolor.android.menu.module.document

import com.raltevo.simple.BaseBinding
import com.raltevo.simple.BaseBindingActivity
import com.alvolor.android.menu.R

/**
 * Inflates activity_document_trans, whose fragment container hosts DocumentTransFragment;
 * initViews performs no setup.
 */
class DocumentTransActivity : BaseBindingActivity<BaseBinding>(R.layout.activity_document_trans) {

    override fun initViews() {
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
