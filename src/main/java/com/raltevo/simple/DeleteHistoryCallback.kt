package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment

class DeleteHistoryCallback(private val fragment: DocumentTransFragment, private val position: Int, private val history: DocumentTransHistoryBean) : ConfirmDialog.ActionListener {
    override fun onAction() {
        val lifecycleScope = fragment.lifecycleScope
        // Runs in the fragment's lifecycleScope, so the deletion is cancelled if that lifecycle is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, 0, { DeleteHistoryCoroutine(fragment, position, history) }, 3)
    }
}
