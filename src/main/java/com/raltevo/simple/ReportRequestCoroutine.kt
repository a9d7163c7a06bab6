/*
 * Sends the report params through the reporter service and returns null when no service is set.
 */
package com.raltevo.simple

import okhttp3.ResponseBody

internal suspend fun Translate_ReportRequestCoroutine(params: Map<String, String>): ResponseBody? =
    TranslateReporter.service?.report(params)
