/*
 * Static one-line wrappers over newer Android platform calls: turning on TLS session tickets for
 * an SSLSocket, binding a service whose connection callbacks run on a given Executor, and mapping
 * the title and autoSizeTextType properties through a view inspector PropertyMapper.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ssl.SSLSockets;
import android.view.inspector.PropertyMapper;

import java.util.concurrent.Executor;
import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

public final class CompatHelpers {
    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static boolean bindServiceWithExecutor(int mask, Context context, Intent service, ServiceConnection conn, Executor executor) {
        // The flag mask is the first parameter of this helper but the second argument of
        // Context.bindService, so callers must pass it first here.
        return context.bindService(service, mask, executor, conn);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int titleId) {
        return propertyMapper.mapObject("title", titleId);
    }

    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int textSizeTypeId, IntFunction mapping) {
        return propertyMapper.mapIntEnum("autoSizeTextType", textSizeTypeId, mapping);
    }
}
