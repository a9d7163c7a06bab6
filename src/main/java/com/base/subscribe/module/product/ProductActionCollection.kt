/*
 * Sends the view model's non-null actions to ActionCollector, collecting only while the fragment's
 * lifecycle is at least started.
 */
package com.base.subscribe.module.product

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MultProductFragment.collectProductActions() {
    viewModel.actionFlow
        .flowWithLifecycle(lifecycle)
        .filterNotNull()
        .collect(ActionCollector(this))
}
