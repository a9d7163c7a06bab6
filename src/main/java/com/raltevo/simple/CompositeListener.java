/*
 * Fans each event out to every registered listener in insertion order. The constructor adds a
 * context tracker only when the source reports enabled, so the list can stay empty and events are
 * then dropped.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements EventListener {
    @VisibleForTesting
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(Context context, ResultSource responseSource) {
        if (responseSource.isEnabled()) {
            this.listeners.add(new ContextEventTracker(context, responseSource));
        }
    }

    @Override
    public final void onEvent(SizeMarker sessionMetadata) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EventListener) it.next()).onEvent(sessionMetadata);
        }
    }
}
