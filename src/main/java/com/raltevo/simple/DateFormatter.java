/*
 * Formats a millisecond timestamp with a pattern. It reuses one formatter per pattern per thread
 * from a thread-local map.
 */
package com.raltevo.simple;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public abstract class DateFormatter {
    public static final ThreadLocal<Map<String, DateFormat>> dateFormats = DateFormatCache.INSTANCE.getFormatCache();

    public static String formatDate(long time, String format) {
        Map<String, DateFormat> formatCache = dateFormats.get();
        // The cast assumes every cached entry is a SimpleDateFormat.
        SimpleDateFormat dateFormat = (SimpleDateFormat) formatCache.get(format);
        // The first use of a pattern on a thread creates and stores the formatter. Keeping
        // formatters per thread means no two threads share one SimpleDateFormat.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(format);
            formatCache.put(format, dateFormat);
        }
        return dateFormat.format(new Date(time));
    }
}
