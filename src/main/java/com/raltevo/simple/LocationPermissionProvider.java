package com.raltevo.simple;

import android.content.Context;

public final class LocationPermissionProvider implements RomHelper {
    @Override
    public final void loadOaid(Context context, ActivityResultDispatcher listener) {
        // Make sure the settings are initialized before reading the flag.
        OaidSettings.getInstance(context);
        // 判断是否允许获取
        if (OaidSettings.oaidAllowed) {
            // A SecurityException is printed and the listener is told no id is available.
            try {
                listener.handleOaid(true, GeneralUtils.getOaid(context));
            } catch (SecurityException e) {
                e.printStackTrace();
                listener.handleOaid(false, null);
            }
        } else {
            listener.handleOaid(false, null);
        }
    }
}
