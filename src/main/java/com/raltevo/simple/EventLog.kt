package com.raltevo.simple

/**
 * Reports this string as an analytics event of the app.
 */
fun String.logEvent() {
    AnalyticsReporter.reportEvent(AppContextHolder2.getContext(), this, null)
}
