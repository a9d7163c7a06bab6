/*
 * Full-screen score dialog whose content comes from a lazily inflated binding; the close and
 * go-score views get click actions debounced at 500 ms.
 */
package com.raltevo.simple

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class ScoreDialog(context: FragmentActivity) : BaseCenterDialog(context) {

    private val mBinding by lazy(InflateBindingLambda(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        // -1 is MATCH_PARENT, so the window fills both width and height.
        window?.setLayout(-1, -1)
        ClickUtils.click(500L, mBinding.ivScoreClose, ScoreCloseAction(this))
        ClickUtils.click(500L, mBinding.tvGoScore, StoreDialogClickAction(this))
    }
}
