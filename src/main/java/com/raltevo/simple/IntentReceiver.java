/*
 * Broadcast receiver that wraps each received intent in an IntentHandler bound to its owning
 * EventSource and passes that handler to EventDispatcher.dispatch.
 */
package com.raltevo.simple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentReceiver extends BroadcastReceiver {
    public final EventSource owner;

    public IntentReceiver(EventSource eventSource) {
        this.owner = eventSource;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The handler is created as an inner instance of the owner, so it can reach that
        // EventSource.
        EventDispatcher.dispatch(this.owner.new IntentHandler(intent));
    }
}
