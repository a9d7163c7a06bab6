/*
 * Turns each broadcast Intent into an event of the given hub and hands it to the static
 * EventDispatcher.
 */
package com.raltevo.simple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class EventReceiver extends BroadcastReceiver {
    public final EventHub dispatcher;

    public EventReceiver(EventHub hub) {
        this.dispatcher = hub;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Event is an inner class of EventHub, so it can only be created through a hub instance,
        // which is why the hub is held.
        EventHub.Event event = dispatcher.new Event(intent);
        EventDispatcher.dispatch(event);
    }
}
