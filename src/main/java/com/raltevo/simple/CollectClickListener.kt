/*
 * Click handler for a confirm dialog button. It dismisses the dialog that hosts the clicked view,
 * then starts deleteContinuation for the given position and bean in the fragment's lifecycle
 * scope.
 */
package com.raltevo.simple

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.collect.deleteContinuation

/**
 * Position and bean are fixed when the listener is built, so they refer to the item at that
 * moment.
 */
class CollectClickListener(
    private val position: Int,
    private val bean: TextTransCollectBean,
    private val fragment: HomeCollectFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The confirm dialog does not close itself.
        FragmentManager.findFragment<DialogFragment>(v).dismiss()
        CoroutineLauncher.launch(
            fragment.lifecycleScope,
            null,
            0,
            { deleteContinuation(fragment, position, bean) },
            3
        )
    }
}
