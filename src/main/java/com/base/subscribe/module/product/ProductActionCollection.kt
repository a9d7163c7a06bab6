package com.base.subscribe.module.product

import androidx.lifecycle.flowWithLifecycle
import com.raltevo.simple.jz

internal suspend fun MultProductFragment.collectProductActions() {
    // Collection runs only while the lifecycle is at least STARTED and restarts when it returns.
    jz.e(viewModel.actionFlow
        .flowWithLifecycle(lifecycle))
        .collect(ActionCollector(this))
}
