/*
 * Internal job interface, deprecated at error level, whose implementations receive a
 * CancellableJob through handleEvent.
 */
package com.raltevo.simple;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
public interface ListenerEventSource extends LaunchedJob {
    void handleEvent(CancellableJob handler);
}
