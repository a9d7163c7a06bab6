/*
 * Pairs a primary node with a fallback node under one lock and presents the pair to an optional
 * parent scheduler as a single node. begin starts only the primary. When the primary calls
 * dispatch, it is set to 5 and the fallback is begun, and only the fallback's own dispatch is
 * passed up to the parent. A node calling enqueue is set to 4 and the parent is told. primary and
 * fallback must be assigned before use, because most methods call them directly.
 */
package com.raltevo.simple;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class RequestPairCoordinator implements Scheduler, Node {
    @Nullable
    public final Scheduler parent;
    public volatile Node primary;
    @GuardedBy("requestLock")
    public int primaryState = 3;
    public volatile Node fallback;
    @GuardedBy("requestLock")
    public int fallbackState = 3;
    /**
     * Caller-supplied lock that guards both state fields; every read or write of a state field
     * here holds it.
     */
    public final Object requestLock;

    public RequestPairCoordinator(Object obj, @Nullable Scheduler scheduler) {
        this.requestLock = obj;
        this.parent = scheduler;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.primary.isAnyResourceSet() || this.fallback.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final void enqueue(Node request) {
        synchronized (this.requestLock) {
            // Only the node that called is set to 4. An unknown node changes no state but still
            // causes the parent to be notified.
            if (request.equals(this.primary)) {
                this.primaryState = 4;
            } else if (request.equals(this.fallback)) {
                this.fallbackState = 4;
            }
            Scheduler scheduler = this.parent;
            if (scheduler != null) {
                scheduler.enqueue(this);
            }
        }
    }

    @Override
    public final boolean contains(Node request) {
        boolean result;
        synchronized (this.requestLock) {
            Scheduler scheduler = this.parent;
            result = true;
            // A request is accepted only if there is no parent or the parent accepts this
            // coordinator. Until the primary reaches 5, only the primary matches. After that, only
            // the fallback matches, and only while its state is 4 or 5.
            boolean allowed = scheduler == null || scheduler.contains(this);
            boolean matches = false;
            if (!allowed) {
                result = false;
            } else if (this.primaryState != 5) {
                matches = request.equals(this.primary);
            } else if (request.equals(this.fallback)) {
                int state = this.fallbackState;
                if (state != 4 && state != 5) {
                    result = false;
                }
                matches = result;
            }
            result = matches;
        }
        return result;
    }

    @Override
    public final void clear() {
        synchronized (this.requestLock) {
            this.primaryState = 3;
            this.primary.clear();
            // The fallback is cleared only if it has left state 3, so a fallback that never began
            // is left alone.
            if (this.fallbackState != 3) {
                this.fallbackState = 3;
                this.fallback.clear();
            }
        }
    }

    @Override
    public final boolean remove(Node request) {
        boolean allowed;
        synchronized (this.requestLock) {
            Scheduler scheduler = this.parent;
            // Only the parent decides; with no parent, removal is allowed whichever node asks.
            allowed = scheduler == null || scheduler.remove(this);
        }
        return allowed;
    }

    @Override
    public final void begin() {
        synchronized (this.requestLock) {
            // A repeated begin while the primary is at 1 does nothing. The fallback is never begun
            // here, only from dispatch.
            if (this.primaryState != 1) {
                this.primaryState = 1;
                this.primary.begin();
            }
        }
    }

    @Override
    public final Scheduler copy() {
        Scheduler scheduler;
        synchronized (this.requestLock) {
            Scheduler scheduler2 = this.parent;
            // With no parent, the coordinator returns itself as the root.
            scheduler = scheduler2 != null ? scheduler2.copy() : this;
        }
        return scheduler;
    }

    @Override
    public final boolean isEquivalentTo(Node request) {
        if (!(request instanceof RequestPairCoordinator)) {
            return false;
        }
        RequestPairCoordinator requestPairCoordinator = (RequestPairCoordinator) request;
        // Compares primaries and fallbacks pairwise and takes no lock, since it reads no state
        // field.
        return this.primary.isEquivalentTo(requestPairCoordinator.primary) && this.fallback.isEquivalentTo(requestPairCoordinator.fallback);
    }

    @Override
    public final boolean offer(Node request) {
        boolean result = false;
        synchronized (this.requestLock) {
            Scheduler scheduler = this.parent;
            boolean allowed = scheduler == null || scheduler.offer(this);
            // Only the primary can be offered; for the fallback, or for any other node, the result
            // is false.
            if (allowed && request.equals(this.primary)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void dispatch(Node request) {
        synchronized (this.requestLock) {
            // Any node other than the fallback is treated as the primary: it is set to 5 and the
            // fallback is begun unless already at 1, and the parent is not told. When the fallback
            // calls, it is set to 5 and this coordinator is passed up.
            if (!request.equals(this.fallback)) {
                this.primaryState = 5;
                if (this.fallbackState != 1) {
                    this.fallbackState = 1;
                    this.fallback.begin();
                }
                return;
            }
            this.fallbackState = 5;
            Scheduler scheduler = this.parent;
            if (scheduler != null) {
                scheduler.dispatch(this);
            }
        }
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.requestLock) {
            // Complete as soon as either node has reached 4.
            z = this.primaryState == 4 || this.fallbackState == 4;
        }
        return z;
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.requestLock) {
            int state = this.primaryState;
            // Running if either node is at 1, so a paused primary with an idle fallback reports
            // false.
            z = state == 1 || this.fallbackState == 1;
        }
        return z;
    }

    @Override
    public final boolean isCleared() {
        boolean z = true;
        synchronized (this.requestLock) {
            // Cleared only when both states are 3.
            if (this.primaryState != 3 || this.fallbackState != 3) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (this.requestLock) {
            // Only nodes at 1 are paused, and each moves to 2.
            if (this.primaryState == 1) {
                this.primaryState = 2;
                this.primary.pause();
            }
            if (this.fallbackState == 1) {
                this.fallbackState = 2;
                this.fallback.pause();
            }
        }
    }
}
