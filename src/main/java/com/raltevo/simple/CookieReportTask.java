/*
 * Runnable that reports a request whose cookie header is missing the tracked cookie. It reads the
 * shared CookieCache.entry and returns early when there is none or its name is empty. It acts only
 * when the tracked domain matches the URL host. Any exception during the check is logged and
 * swallowed, so run never throws.
 */
package com.raltevo.simple;

import android.text.TextUtils;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.CookieMonitorStat;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import java.net.HttpCookie;

public final class CookieReportTask implements Runnable {
    public final String cookies;
    public final String url;

    /**
     * Argument order is url, then the cookie header string.
     */
    public CookieReportTask(String str, String str2) {
        this.url = str;
        this.cookies = str2;
    }

    @Override
    public final void run() {
        String str = this.cookies;
        String str2 = this.url;
        CookieCache.CookieEntry cookieEntry = CookieCache.entry;
        if (cookieEntry == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(cookieEntry.name)) {
                return;
            }
            // With tracked name sid, the header "a=1; sid=x" contains "sid=" and is not reported,
            // while "a=1" is reported with missType 1. An empty header is never reported.
            if (HttpCookie.domainMatches(CookieCache.entry.domain, HttpUrl.parse(str2).host())) {
                // reports a request whose cookie header lacks the tracked cookie
                if (!TextUtils.isEmpty(str) && !str.contains(CookieCache.entry.name + "=")) {
                    CookieMonitorStat cookieMonitorStat = new CookieMonitorStat(str2);
                    CookieCache.CookieEntry entry = CookieCache.entry;
                    cookieMonitorStat.cookieName = entry.name;
                    cookieMonitorStat.cookieText = entry.text;
                    cookieMonitorStat.setCookie = entry.setCookieValue;
                    cookieMonitorStat.missType = 1;
                    AppMonitor.getInstance().commitStat(cookieMonitorStat);
                }
            }
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "cookieMonitorReport error.", null, e, new Object[0]);
        }
    }
}
