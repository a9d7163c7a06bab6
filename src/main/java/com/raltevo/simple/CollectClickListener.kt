package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.CopyActionCallback
import com.alvolor.android.menu.module.collect.HomeCollectFragment

/**
 * Launches the delete continuation for this position and bean in the fragment's lifecycleScope, so
 * the work is cancelled when the fragment is destroyed.
 */
class CollectClickListener(
    private val position: Int,
    private val bean: TextTransCollectBean,
    private val fragment: HomeCollectFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        CoroutineLauncher.f(
            fragment.lifecycleScope,
            null,
            0,
            CopyActionCallback.DeleteContinuation(position, fragment, bean, null),
            3
        )
    }
}
