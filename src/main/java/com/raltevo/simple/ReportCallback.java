/*
 * Handles the result of sending queued report events: on success it saves the events list and
 * flushes the queue, and on error it posts ReportQueue.reportLock to reportHandler to run 30
 * seconds later. Both paths first set ReportQueue.reportEnabled to false.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ReportCallback implements HttpRequester.Callback {

    public final List events;

    public ReportCallback(ArrayList arrayList) {
        events = arrayList;
    }

    @Override
    public final void onError(int code) {
        ReportQueue.reportEnabled = false;
        ReportQueue.reportHandler.postDelayed(ReportQueue.reportLock, 30000L);
    }

    @Override
    public final void onSuccess(@NonNull JSONObject object) {
        ReportQueue.reportEnabled = false;
        ReportStore.getInstance(AntiFraudState.appContext).save("report_event", events);
        ReportQueue.flush();
    }
}
