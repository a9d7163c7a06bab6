package com.raltevo.simple

/**
 * Reports this string as an analytics event of the app.
 */
fun String.logEvent() {
    AnalyticsReporter.reportEvent(AppContext.getContext(), this, null)
}
