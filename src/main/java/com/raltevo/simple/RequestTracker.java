/*
 * Tracks Node requests so that they can be removed or restarted together. They are held in a
 * weak-keyed set, plus a strong set for requests waiting while paused.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public boolean isPaused;
    /**
     * Backed by a WeakHashMap, so a request that is referenced nowhere else can drop out of this
     * set.
     */
    public final Set<Node> requests = Collections.newSetFromMap(new WeakHashMap());
    public final HashSet pendingRequests = new HashSet();

    /**
     * A null request counts as removed. A request is cleared only if it was in either set, and
     * false means it was in neither.
     */
    public final boolean removeRequest(@Nullable Node request) {
        boolean z = true;
        if (request == null) {
            return true;
        }
        boolean zRemove = this.requests.remove(request);
        if (!this.pendingRequests.remove(request) && !zRemove) {
            z = false;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    /**
     * Each request that is neither complete nor cleared is cleared and then begun again, or parked
     * in pendingRequests while paused.
     */
    public final void runAll() {
        for (Node request : (ArrayList<Node>) CollectionUtil.snapshot(this.requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (this.isPaused) {
                    this.pendingRequests.add(request);
                } else {
                    request.begin();
                }
            }
        }
    }

    public final String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}
