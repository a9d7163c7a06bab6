/*
 * Static string, iteration and HMS logging helpers exposed to Java callers.
 */
package com.raltevo.simple

import com.huawei.hms.support.log.HMSLog
import java.util.Collections
import kotlin.jvm.internal.Intrinsics

object MiscUtils {
    @JvmStatic
    fun createReadOnlyWrapper(
        old: HashMap<Any?, Any?>,
        timeoutMillis: Int
    ): IntValueEncoder {
        Collections.unmodifiableMap<Any?, Any?>(HashMap<Any?, Any?>(old))
        return IntValueEncoder(timeoutMillis)
    }

    @JvmStatic
    fun appendValue(base: String, value: Any?): String {
        return base + value
    }

    @JvmStatic
    fun concatStrings(a: String, b: String): String {
        return a + b
    }

    @JvmStatic
    fun iteratorChecked(
        src: Iterable<*>?,
        head: String,
        buf: Function1<*, *>?,
        out: String
    ): Iterator<*> {
        // Throws, naming the parameter head, when src is null, and likewise names out for a null
        // buf, so the !! below never sees null.
        Intrinsics.checkNotNullParameter(src, head)
        Intrinsics.checkNotNullParameter(buf, out)
        return src!!.iterator()
    }

    @JvmStatic
    fun logInfo(tag: String, message: Int, head: String) {
        // head becomes the log tag, and tag plus message becomes the text, e.g. "n=" and 5 log
        // "n=5".
        HMSLog.i(head, tag + message)
    }
}
