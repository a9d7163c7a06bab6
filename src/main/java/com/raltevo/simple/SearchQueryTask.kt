package com.raltevo.simple

/**
 * Runs the sheet's search a moment after typing stops; the search reads the typed text itself.
 */
class SearchQueryTask(private val dialog: LanguageSelectedDialog, val query: String, val type: Int) : Runnable {
    override fun run() {
        dialog.binding?.searchButton?.performClick()
    }
}
