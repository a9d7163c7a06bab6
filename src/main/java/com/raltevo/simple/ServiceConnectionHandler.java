/*
 * Handles two message codes for the service connections that GmsConnectionManager keeps in a map
 * keyed by ConnectionKey. Code 0 unbinds and removes a connection once it has no clients. Code 1
 * treats a connection that is still in state 3 as disconnected. Both paths hold the lock on the
 * shared connections map, so they don't race with other users of that lock.
 */
package com.raltevo.simple;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

public final class ServiceConnectionHandler implements Handler.Callback {

    public final GmsConnectionManager owner;

    public ServiceConnectionHandler(GmsConnectionManager gmsConnectionManager) {
        this.owner = gmsConnectionManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;

        // Any code other than 0 or 1 is left unhandled by returning false.
        if (what != 0) {
            if (what != 1) {
                return false;
            }

            synchronized (this.owner.connections) {
                ConnectionKey key = (ConnectionKey) message.obj;
                ManagedServiceConnection connectionStatus = this.owner.connections.get(key);

                // The state is checked under the lock, so a connection whose state has changed by
                // then is left alone.
                if (connectionStatus != null && connectionStatus.state == 3) {

                    new StringBuilder(String.valueOf(key).length() + 47);
                    new Exception();

                    ComponentName componentName = connectionStatus.componentName;

                    if (componentName == null) {
                        key.getClass();
                        componentName = null;
                    }

                    // If no component name was ever recorded, a placeholder is built from the
                    // key's package name with the class name "unknown".
                    if (componentName == null) {
                        String packageName = key.packageName;
                        Preconditions2.checkNotNull(packageName);
                        componentName = new ComponentName(packageName, "unknown");
                    }

                    connectionStatus.onServiceDisconnected(componentName);
                }

            }

            // Returns true for code 1 even when the key has no entry.
            return true;
        }

        synchronized (this.owner.connections) {
            ConnectionKey key = (ConnectionKey) message.obj;
            ManagedServiceConnection connectionStatus = this.owner.connections.get(key);

            // Only a connection with no clients left is torn down; one that has clients stays in
            // the map.
            if (connectionStatus != null && connectionStatus.clients.isEmpty()) {

                if (connectionStatus.bound) {
                    // Pending code-1 messages for this key are removed first, so no disconnect
                    // check later runs against a connection that is gone.
                    connectionStatus.manager.handler.removeMessages(1, connectionStatus.key);
                    GmsConnectionManager gmsConnectionManager = connectionStatus.manager;
                    gmsConnectionManager.connectionTracker.unbindService(gmsConnectionManager.context, connectionStatus);
                    connectionStatus.bound = false;
                    connectionStatus.state = 2;
                }

                // The entry is removed whether or not it was bound, as long as it has no clients.
                this.owner.connections.remove(key);
            }

        }

        return true;
    }
}
