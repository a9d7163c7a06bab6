/*
 * Callback interface with one event method taking a PageLoadCallback sender and two Payload
 * values.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public interface Listener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onEvent(@NonNull PageLoadCallback sender, @NonNull Payload payload, @NonNull Payload item);

}
