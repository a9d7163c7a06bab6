/*
 * Static helpers that return the ICU UTC time zone and parse HTML with given flags. The fromHtml
 * parameters come in the opposite order to Html.fromHtml.
 */
package com.raltevo.simple;

import android.icu.util.TimeZone;
import android.text.Html;
import android.text.Spanned;

public final class TimeHtmlUtils {
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spanned fromHtml(int flags, String html) {
        return Html.fromHtml(html, flags);
    }
}
