/*
 * Shares one ConnectionStatus per ConnectionConfig, so several service connections with the same
 * config use a single underlying binding. bindService either creates and connects a new status, or
 * adds the connection to an existing one. All work on the map happens while holding a lock on the
 * map itself. The constructor takes the application context, builds a handler on the given looper,
 * and obtains the process-wide ConnectionTracker.
 */
package com.raltevo.simple;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class GmsConnectionManager extends ServiceConnectionManager {
    @GuardedBy("connectionStatus")
    public final HashMap<ConnectionConfig, ConnectionStatus> connections = new HashMap<>();
    public final Context context;
    /**
     * Volatile, so a handler replaced on one thread is seen by the others.
     */
    public volatile MessageHandler handler;
    public final ConnectionTracker connectionTracker;
    public final long bindTimeoutMillis;
    public final long retryDelayMillis;

    @Override
    public final boolean bindService(ConnectionConfig config, TrackedServiceConnection connection, String str, @Nullable Executor executor) {
        boolean z;
        synchronized (this.connections) {
            ConnectionStatus status = this.connections.get(config);
            // The first bind for a config creates its status, registers the connection and starts
            // the connect before the status is stored in the map.
            if (status == null) {
                status = new ConnectionStatus(this, config);
                status.serviceConnections.put(connection, connection);
                status.connect(str, executor);
                this.connections.put(config, status);
            } else {
                // Drops any pending message with what 0 for this config before the existing status
                // is reused.
                this.handler.removeMessages(0, config);
                if (!status.serviceConnections.containsKey(connection)) {
                    status.serviceConnections.put(connection, connection);
                    switch (status.state) {
                        case 1:
                            // State 1: the existing binder and component name go to the new
                            // connection right away, without a new connect.
                            connection.onServiceConnected(status.componentName, status.binder);
                            break;
                        case 2:
                            // State 2: the connect is started again for the shared status. In any
                            // other state, the connection is only registered.
                            status.connect(str, executor);
                            break;
                    }
                } else {
                    String valueOf = config.toString();
                    // Binding the same connection object twice for one config is rejected and
                    // leaves the map unchanged.
                    throw new IllegalStateException(new StringBuilder(valueOf.length() + 81).append("Trying to bind a GmsServiceConnection that was already connected before.  config=").append(valueOf).toString());
                }
            }
            // Read inside the lock, so the result matches the status as it was just updated.
            z = status.bound;
        }
        return z;
    }

    public GmsConnectionManager(Context context, Looper looper) {
        ServiceConnectionHandler serviceConnectionHandler = new ServiceConnectionHandler(this);
        this.context = context.getApplicationContext();
        this.handler = new MessageHandler(looper, serviceConnectionHandler);
        // Double-checked creation, so concurrent constructors create at most one shared tracker.
        if (ConnectionTracker.instance == null) {
            synchronized (ConnectionTracker.lock) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker.instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = ConnectionTracker.instance;
        Preconditions.checkNotNull(tracker);
        this.connectionTracker = tracker;
        // 5000 ms and 300000 ms, fixed for each instance.
        this.bindTimeoutMillis = 5000;
        this.retryDelayMillis = 300000;
    }
}
