/*
 * Forwards request callbacks (response code, data chunks and the finish event) to a RemoteListener
 * by wrapping each one in a task, then running it on the calling thread or on an executor. The
 * listener is cleared once the finish event is handed off, so any call after onFinish is dropped.
 * The constructor reads the listener's flags once to set streamMode.
 */
package com.raltevo.simple;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

public final class CallbackRepeater implements RequestCallback {
    public String requestTag;
    public RemoteListener listener;
    public RequestSettings settings = null;
    public RemoteStream stream = null;
    public boolean streamMode;

    public CallbackRepeater(RemoteListener listener, RequestSettings settings) {
        this.streamMode = false;
        this.listener = listener;
        this.settings = settings;
        RemoteListener currentListener = this.listener;
        if (currentListener != null) {
            try {
                // Flag value 8 turns stream mode on; if reading the flags throws RemoteException,
                // streamMode stays false.
                if ((currentListener.getFlags() & 8) != 0) {
                    this.streamMode = true;
                }
            } catch (RemoteException unused) {
            }

        }
    }

    public final void onResponseCode(int i, Map<String, List<String>> map) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onResponseCode]", this.requestTag);
        }
        RemoteListener remoteListener = this.listener;
        if (remoteListener != null) {
            dispatch(new ResponseRunnable(this, remoteListener, i, map));
        }
    }

    public final void onData(int i, int i2, ByteArray byteArray) {
        RemoteListener remoteListener = this.listener;
        if (remoteListener != null) {
            dispatch(new DataCallbackTask(this, i, byteArray, i2, remoteListener));
        }
    }

    public final void onFinish(DefaultFinishEvent defaultFinishEvent) {
        if (ALog.isPrintLog(2)) {
            ALog.i("anet.Repeater", "[onFinish] ", this.requestTag);
        }
        RemoteListener remoteListener = this.listener;
        if (remoteListener != null) {
            FinishCallbackTask finishTask = new FinishCallbackTask(this, defaultFinishEvent, 0, remoteListener);
            // The dispatch time is stamped on the statistic before the task is handed off, even
            // when the task then runs inline.
            RequestStatistic requestStatistic = defaultFinishEvent.a_8;
            if (requestStatistic != null) {
                requestStatistic.rspCbDispatch = System.currentTimeMillis();
            }
            dispatch(finishTask);
        }
        // Cleared even when it was already null; after this, onResponseCode, onData and onFinish
        // send nothing.
        this.listener = null;
    }

    // Runs the task inline or on one of two executors picked by the request tag's hash.
    public final void dispatch(Runnable runnable) {
        // settings must be non-null here, because the constructor stores whatever it is given
        // without checking.
        if (this.settings.runInline) {
            runnable.run();
            return;
        }
        String tag = this.requestTag;
        // hash % 2 is -1, 0 or 1, so abs gives index 0 or 1: a tag hash of -7 gives -1 and
        // therefore executor 1. Without a tag, the repeater's own hash is used, so the same tag or
        // the same repeater always picks the same executor.
        ExecutorPool.executors[Math.abs((tag != null ? tag.hashCode() : this.hashCode()) % 2)].submit(runnable);
    }
}
