/*
 * Posts report events to one lazily created background thread, guarded by reportLock, and in debug
 * mode also schedules a shared FlushTask on that thread; report and flush both create the thread
 * when it is missing.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

public final class EventReporter {

    public static Handler reportHandler;

    public static boolean reportEnabled;

    public static final FlushTask flushTask = new FlushTask();

    public static final ReportLock reportLock = new ReportLock();

    public static void report(String eid, long duration, Map<String, Object> params) {
        synchronized (reportLock) {
            // The null check and creation happen under the lock, so two first callers cannot start
            // two threads.
            if (reportHandler == null) {
                HandlerThread thread = new HandlerThread("xh_report");
                thread.start();
                reportHandler = new Handler(thread.getLooper());
            }
        }
        reportHandler.post(new ReportEvent(eid, duration, params));
        // Each debug report cancels the pending flush and re-arms it 1000 ms later, so a burst of
        // reports at 0, 300 and 600 ms gets one flush at about 1600 ms.
        if (AppContextHolder.debugMode) {
            reportHandler.removeCallbacks(flushTask);
            reportHandler.postDelayed(flushTask, 1000L);
        }
    }

    public static void flush() {
        synchronized (reportLock) {
            if (reportHandler == null) {
                HandlerThread thread = new HandlerThread("xh_report");
                thread.start();
                reportHandler = new Handler(thread.getLooper());
            }
        }
        // Runs the flush at once in place of the delayed one; outside debug mode nothing is
        // posted.
        if (AppContextHolder.debugMode) {
            reportHandler.removeCallbacks(flushTask);
            reportHandler.post(flushTask);
        }
    }

}
