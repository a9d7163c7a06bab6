/*
 * An OkHttp logger whose log() ignores every message, plus a helper that appends two strings to a
 * builder and returns its whole contents.
 */
package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

class TranslatorLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // HTTP log output is discarded.
    }

    companion object {
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, first: String?, second: String): String {
            // A null first is appended as the text "null".
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }
    }
}
