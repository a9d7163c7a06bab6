/*
 * One Runnable with two jobs, chosen by kind: 0 forwards response headers to a remote callback,
 * and 1 runs one upload attempt for an event batch followed by a completion task. The two kinds
 * share fields, so runnable and payload hold different types depending on which constructor was
 * used.
 */
package com.raltevo.simple;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableHeader;

import java.util.Map;

public final class ResponseRunnable implements Runnable {
    public final int kind;
    public final Object runnable;
    public final Object target;
    public final int requestId;
    public final Object payload;

    public ResponseRunnable(EventUploader uploader, Request2 job, int attempt, Runnable complete) {
        this.kind = 1;
        this.target = uploader;
        this.payload = job;
        this.requestId = attempt;
        this.runnable = complete;
    }

    public ResponseRunnable(CallbackRepeater repeater, RemoteCallback callback, int requestId, Map headers) {
        this.kind = 0;
        this.runnable = repeater;
        this.target = callback;
        this.requestId = requestId;
        this.payload = headers;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // A failed remote delivery is dropped and is not retried.
                try {
                    ((RemoteCallback) this.target).onHeaders(this.requestId, new ParcelableHeader(this.requestId, (Map) this.payload));
                } catch (RemoteException e) { }
                break;
            }
            default: {
                EventUploader uploader = (EventUploader) this.target;
                EventBatch eventBatch = (EventBatch) this.payload;
                Runnable runnable = (Runnable) this.runnable;
                try {
                    TransactionRunner transactionRunner = uploader.transactionRunner;
                    EventStore eventStore = uploader.eventStore;
                    eventStore.getClass();
                    // The store task is submitted before connectivity is checked, so it is queued
                    // whatever the network state.
                    transactionRunner.execute(new EventStoreTask(eventStore));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    boolean z = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    // With no connected network the batch goes back through the transaction runner
                    // as an UploadTask instead of being uploaded now.
                    if (!z) {
                        uploader.transactionRunner.execute(new UploadTask(uploader, eventBatch, requestId));
                    } else {
                        uploader.uploadBatch(eventBatch, this.requestId);
                    }
                } catch (WrappedRuntimeException2 h) {
                    // A failed transaction reschedules the same batch with the next attempt
                    // number, so attempt 2 becomes 3.
                    uploader.workScheduler.schedule(eventBatch, this.requestId + 1);
                } finally {
                    // The completion task runs on every path, including after rescheduling; other
                    // exception types still propagate after it.
                    runnable.run();
                }
                break;
            }
        }
    }
}
