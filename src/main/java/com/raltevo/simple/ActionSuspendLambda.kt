/*
 * Wraps a scope-taking function as a flow body that ignores its collector and calls mSrcLang once
 * with the stored scope, so it emits nothing.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ActionSuspendLambda(
    val mSrcLang: (CoroutineScope) -> Unit,
    val selectedDstLangCode: CoroutineScope
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        mSrcLang(selectedDstLangCode)
    }
}
