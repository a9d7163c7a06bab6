/*
 * Abstract API call that a subclass runs against a client in doExecute, reporting its outcome
 * through a TaskCompletion. It records the features the call needs, and hasFeatures is true only
 * when a feature array is given and the flag is set.
 */
package com.raltevo.simple;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class TaskApiCall<A, ResultT> {
    public final boolean hasFeatures;

    @Nullable
    public final Feature[] requiredFeatures;

    public TaskApiCall(@Nullable Feature[] featureArr, boolean z) {
        this.requiredFeatures = featureArr;
        this.hasFeatures = featureArr != null && z;
    }

    public abstract void doExecute(@NonNull ApiKey.Client client, @NonNull TaskCompletion taskCompletion) throws RemoteException;

    public static final class Builder<A, ResultT> {
        public TelemetryDataHolder delegate;
    }
}
