/*
 * Rebuilds a progress event from a parcel. It reads three ints, then a length and, when that is
 * positive, that many bytes. The read order must match how the event was written. An exception
 * partway through is swallowed, and the partly filled event is still returned.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultProgressEvent;

public final class ProgressEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        DefaultProgressEvent defaultProgressEvent = new DefaultProgressEvent();
        try {
            defaultProgressEvent.a_5 = parcel.readInt();
            defaultProgressEvent.b = parcel.readInt();
            defaultProgressEvent.c = parcel.readInt();
            int readInt = parcel.readInt();
            // A length of zero or less leaves the byte array field unset.
            if (readInt > 0) {
                byte[] bArr = new byte[readInt];
                parcel.readByteArray(bArr);
                defaultProgressEvent.a_6 = bArr;
            }
        } catch (Exception unused) {
        }
        return defaultProgressEvent;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DefaultProgressEvent[i];
    }
}
