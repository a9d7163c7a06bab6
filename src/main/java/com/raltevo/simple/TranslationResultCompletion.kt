package com.raltevo.simple

/**
 * Shared completion of the history save; nothing is left to do once it ends.
 */
class TranslationResultCompletion : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = TranslationResultCompletion()
    }
}
