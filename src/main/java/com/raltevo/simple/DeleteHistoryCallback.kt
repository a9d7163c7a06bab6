/*
 * Popup action that deletes one translation history entry by launching the delete coroutine in the
 * fragment's lifecycle scope.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment

class DeleteHistoryCallback(private val fragment: DocumentTransFragment, private val position: Int, private val history: DocumentTransHistoryBean) : TransPopupWindow.ActionListener {
    override fun onAction() {
        val lifecycleScope = fragment.lifecycleScope
        // The lifecycleScope is cancelled when the fragment's lifecycle is destroyed, which stops
        // a deletion still pending.
        lifecycleScope.launch { DeleteHistoryCoroutine(fragment, position, history) }
    }
}
