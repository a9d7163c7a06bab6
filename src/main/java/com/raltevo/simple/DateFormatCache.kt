package com.raltevo.simple

import java.text.DateFormat

/**
 * One map of date formats per thread, by pattern, since a DateFormat must not be shared between
 * threads.
 */
object DateFormatCache {
    val formatCache: ThreadLocal<MutableMap<String, DateFormat>> = ThreadLocal.withInitial { HashMap() }
}
