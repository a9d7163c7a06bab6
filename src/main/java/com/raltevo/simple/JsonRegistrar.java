/*
 * On construction, initializes the transport registry with the given context, then registers the
 * shared TransportDestination with that registry.
 */
package com.raltevo.simple;

import android.content.Context;

public final class JsonRegistrar {

    public JsonRegistrar(Context context) {
        final TransportDestination json = TransportDestination.INSTANCE;

        TransportRegistry.initialize(context);
        TransportRegistry.getInstance().register(json);

        if (TransportDestination.supportedEncodings.contains(new EncodingName("json"))){

        }
    }
}
