/*
 * Groups several independent helpers. Companion functions handle money and string formatting and
 * running a block that completes a coroutine. Instance callbacks parse scaled JSON points, handle
 * phone-login token prefetch results and pass byte arrays through a mapper. The only shared state
 * they touch is AuthHelperHolder.tokenState, which the two token callbacks overwrite. Two
 * ready-made instances are kept in the companion.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.mobile.auth.gatewayauth.PreLoginResultListener
import java.io.IOException
import java.math.BigDecimal
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class PriceFormatter : ColorAdapter, Mapper, PreLoginResultListener, ResultListener2 {
    companion object {
        @JvmField
        val instance = PriceFormatter()

        @JvmField
        val secondaryInstance = PriceFormatter()
        /**
         * Treats the text as a whole number of cents: "12345" gives "123.45" and "100" gives "1".
         * A null or empty string gives "", and non-numeric text throws NumberFormatException from
         * Long.valueOf.
         */
        fun formatCents(str: String?): String {
            return if (TextUtils.isEmpty(str)) {
                ""
            } else BigDecimal.valueOf(java.lang.Long.valueOf(str)).divide(BigDecimal(100)).toPlainString()
        }

        /**
         * Invokes [block] in place with [receiver] and [coroutine], then completes [coroutine]
         * with its result; returns [COROUTINE_SUSPENDED] when the result is not available yet.
         */
        fun startBlockOrReturn(coroutine: JobCoroutine, receiver: JobCoroutine, block: Function2<*, *, *>): Any? {
            // Any Throwable from the block is wrapped as a FailedResult, so it goes through
            // tryComplete like a normal result instead of escaping here.
            val result: Any? = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
            } catch (e: Throwable) {
                FailedResult(false, e)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // tryComplete reports the coroutine's state after trying to complete it with the
            // result.
            val state = coroutine.tryComplete(result)
            // PENDING means completion is not final yet, so the caller suspends.
            if (state === JobStates.PENDING) {
                return COROUTINE_SUSPENDED
            }
            // A failed state rethrows its cause, including an exception that was caught at the top
            // and wrapped.
            if (state is FailedResult) {
                throw state.cause
            }
            // Any other state is unwrapped to the plain value returned to the caller.
            return JobStates.unwrapState(state)
        }

        @Suppress("UNCHECKED_CAST")
        fun lenientFormat(template: String, vararg args: Any?): String {
            // Every argument is turned into text first, so an argument whose toString throws
            // cannot stop the formatting.
            for (i in args.indices) {
                (args as Array<Any?>)[i] = lenientToString(args[i])
            }
            // Capacity is the template length plus 16 characters for each argument, to limit
            // regrowth.
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                // Moves past the two characters of "%s".
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Returns "null" for null. If toString throws an Exception, it logs a warning and returns
         * "<ClassName@hexhash threw ExceptionClass>" instead. Errors are not caught.
         */
        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            return try {
                o.toString()
            } catch (e: java.lang.Exception) {
                val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                        )
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }

        @JvmField
        val NO_VALUE = MarkerSymbol("NO_VALUE")
    }

    @Throws(IOException::class)
    override fun parsePoint(reader: JsonTokenReader, f: Float): Any {
        val array = reader.peek() == 1
        if (array) {
            reader.beginArray()
        }
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()
        // Any values after the first two are skipped, so endArray lands on the closing bracket.
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (array) {
            reader.endArray()
        }
        // Both values are treated as percentages of f: a pair (50, 20) with f = 2 gives (1.0,
        // 0.4).
        return PointPair(x / 100.0f * f, y / 100.0f * f)
    }

    override fun onTokenFailed(token: String, message: String) {
        LoginLogger.log("PhoneLoginHelper", "预取号失败(不影响之后正确取号)：, $message")
        // A failed prefetch only logs the message and resets the shared token state to 0.
        AuthHelperHolder.tokenState = 0
    }

    override fun onTokenSuccess(token: String) {
        LoginLogger.log("PhoneLoginHelper", "预取号成功: $token")
        // A successful prefetch logs the token and stores the success state for later login steps
        // to read.
        AuthHelperHolder.tokenState = AuthHelperHolder.successState
    }

    override fun apply(z: Any): Any {
        // Returns the same array unchanged. Input that is not a ByteArray throws
        // ClassCastException.
        return (z as ByteArray)
    }
}
