/*
 * Rebuilds a BodyHandlerEntry from a Parcel by reading a strong binder and wrapping it as a
 * RemoteBodyHandler, which it stores in the entry's a_4 field.
 */
package com.raltevo.simple;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

public final class BodyHandlerEntryCreator implements Parcelable.Creator<BodyHandlerEntry> {
    @Override // android.os.Parcelable.Creator
    public final BodyHandlerEntry createFromParcel(Parcel parcel) {
        BodyHandlerEntry bodyHandlerEntry = new BodyHandlerEntry();
        IBinder binder = parcel.readStrongBinder();
        int transactionCode = RemoteBodyHandler.Stub.transactionCode;
        RemoteBodyHandler handler;
        // A null binder in the parcel yields an entry whose a_4 is null.
        if (binder == null) {
            handler = null;
        } else {
            // Use the local implementation when the binder lives in this process, else a proxy.
            IInterface local = binder.queryLocalInterface("anetwork.channel.aidl.ParcelableBodyHandler");
            // The instanceof test also covers a local object that does not implement
            // RemoteBodyHandler; such a binder is wrapped in a proxy as well.
            handler = local != null && local instanceof RemoteBodyHandler ? (RemoteBodyHandler) local : new RemoteBodyHandler.Stub.Proxy(binder);
        }
        bodyHandlerEntry.a_4 = handler;
        return bodyHandlerEntry;
    }

    @Override // android.os.Parcelable.Creator
    public final BodyHandlerEntry[] newArray(int i) {
        return new BodyHandlerEntry[i];
    }
}
