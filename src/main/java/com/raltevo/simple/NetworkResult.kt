/*
 * Models a Retrofit call's outcome as a sealed hierarchy so callers can match it exhaustively.
 * Fields taken from the response are lazy and are read from the raw response only on first access.
 * Exceptions are turned into a short English message chosen by their type.
 */
package com.raltevo.simple

import androidx.core.net.ParseException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.Response

/**
 * A call ends as Success, HttpError carrying the raw response, or ExceptionError wrapping a
 * throwable.
 */
sealed class NetworkResult<T> {
    class Success<T>(val response: Response<T>): NetworkResult<T>() {
        /**
         * The body is non-null asserted, so the first access throws NullPointerException when the
         * response has no body.
         */
        val body: T by lazy { response.body()!! }
        val code by lazy { response.raw().code }
        val headers by lazy { response.raw().headers }
        val url by lazy { response.raw().request.url.toString() }
    }

    sealed class Failure<T>: NetworkResult<T>() {
        data class HttpError<T>(val response: Response<T>): Failure<T>() {
            /**
             * The error stream is read on first access and the text is cached for later reads; a
             * missing error body gives an empty string.
             */
            val errorBody: String by lazy { response.errorBody()?.string() ?: "" }
            val code by lazy { response.raw().code }
            val headers by lazy { response.raw().headers }
            val url by lazy { response.raw().request.url.toString() }
        }
        data class ExceptionError<T>(val exception: Throwable): Failure<T>() {
            val message by lazy {
                // Branches are tested in order and the first type match wins. ConnectException is
                // a SocketException, so it gets the network message. MessageException passes its
                // own message through, and any other type gets the generic text.
                val message = when(exception) {
                    is ConnectException,
                    is SocketException,
                    is NetworkException,
                    is UnknownHostException -> {"Network connection failed"}
                    is SSLHandshakeException -> {"SSL Certificate validation failed"}
                    is JSONException,
                    is ParseException,
                    is JsonParseException -> {"JSON Failed to parse packet"}
                    is SocketTimeoutException -> {"Connection timed out"}
                    is MessageException -> { exception.message }
                    else -> {"Unknown error"}
                }

                message
            }
        }
    }
}
