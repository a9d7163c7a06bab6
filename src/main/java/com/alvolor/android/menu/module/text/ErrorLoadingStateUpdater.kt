/*
 * Error handler that ignores the throwable and sets the collect-result visibility from the flag
 * fixed at construction: hidden when wasError is true, shown otherwise.
 */
package com.alvolor.android.menu.module.text

class ErrorLoadingStateUpdater(
    private val viewModel: TextTranslationViewModel, private val wasError: Boolean
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (wasError) {
            viewModel.uiState.value = (
                TextEvent.ShowCollectResultEvent(false)
            )
        } else {
            viewModel.uiState.value = (
                TextEvent.ShowCollectResultEvent(true)
            )
        }

    }

}
