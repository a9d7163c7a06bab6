/*
 * Combines unrelated helpers in one singleton object. The token callbacks record the login token
 * in AuthHelperHolder and mark the environment available. postRequest sends a POST through a
 * lazily created shared ThreadManager and reports whether the returned code was 200. format fills
 * %s markers with lenient string forms of its arguments, and convert parses a response body's text
 * as a Double.
 */
package com.raltevo.simple

import android.content.Context
import com.mobile.auth.gatewayauth.TokenResultListener
import java.io.IOException
import java.nio.charset.Charset
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.ResponseBody

object AuthTokenListener : TokenResultListener, Converter<ResponseBody, Double> {
    /**
     * Failure only logs a warning; AuthHelperHolder's token and environment flag are left
     * unchanged.
     */
    override fun onTokenFailed(message: String) {
        LoginLogger.warn("PhoneLoginHelper", "初始化时检查环境失败 checkEnvAvailable false：$message")
    }

    override fun onTokenSuccess(token: String) {
        // The token is stored before the environment is flagged available, so code reacting to
        // setEnvAvailable(true) can already read it.
        AuthHelperHolder.token = token
        LoginLogger.info("初始化时检查环境成功 checkEnvAvailable true：$token")

        AuthHelperHolder.setEnvAvailable(true)
    }

    @JvmStatic
    fun postRequest(
        context: Context?,
        payload: String,
        url: String,
        paramName: String?,
        retryCount: Int
    ): Boolean {
        // Encoding uses the platform default charset, not a fixed one.
        val bytes = payload.toByteArray(Charset.defaultCharset())
        DebugLogger.log("Try to post to $url")
        // Double-checked creation: the second null check inside the lock keeps two racing threads
        // from each creating a ThreadManager.
        if (ThreadManager.instance == null) {
            synchronized(ThreadManager::class.java) {
                if (ThreadManager.instance == null) {
                    ThreadManager.instance = ThreadManager()
                }
            }
        }
        val postResult = ThreadManager.instance!!.postAndAwait(
            retryCount,
            context,
            url,
            paramName,
            null,
            bytes
        )
        DebugLogger.log("Post result: $postResult")
        // Any other result, including error codes, maps to false.
        return 200 == postResult
    }

    @JvmStatic
    fun format(template: String, vararg args: Any?): String {
        // i counts the arguments written so far; the trailing bracket list continues from that
        // count.
        var i = 0
        // The arguments are replaced in place by their string forms
        @Suppress("UNCHECKED_CAST")
        val argsCopy = args as Array<Any?>
        val placeholders = argsCopy.size
        var index = 0

        while (index < placeholders) {
            val arg = argsCopy[index]
            // A throwing toString() is replaced by a marker such as <ClassName@hash threw
            // ExceptionName>, so one bad argument does not abort formatting.
            val safeArg: Any? = if (arg != null) {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString =
                        arg.javaClass.name + '@' + Integer.toHexString(
                            System.identityHashCode(
                                arg
                            )
                        )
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
            } else {
                "null"
            }

            argsCopy[index] = safeArg
            ++index
        }

        // The capacity guess of 16 chars per argument plus the template length avoids most
        // resizes.
        val builder = StringBuilder(placeholders * 16 + template.length)

        var templateStart: Int = 0
        // Each %s takes the next argument, and leftover markers stay literal once arguments run
        // out: format("a%sb%s", 1) gives "a1b%s".
        while (i < placeholders) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) break

            builder.append(template, templateStart, placeholderStart)
            builder.append(argsCopy[i])
            templateStart = placeholderStart + 2
            ++i
        }

        builder.append(template, templateStart, template.length)
        // Surplus arguments are appended in brackets: format("x=%s", 1, 2, 3) yields "x=1 [2, 3]".
        if (i < placeholders) {
            builder.append(" [")
            builder.append(argsCopy[i++])

            while (i < placeholders) {
                builder.append(", ")
                builder.append(argsCopy[i++])
            }

            builder.append(']')
        }

        return builder.toString()
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Double {
        // string() reads the whole body, and non-numeric text throws NumberFormatException.
        return value.string().toDouble()
    }
}
