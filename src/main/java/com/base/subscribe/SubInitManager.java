package com.base.subscribe;

import android.content.Context;

/**
 * The subscribe library's init: the app hands it its context once the user has agreed to the
 * privacy terms (TranslateApplication.initSdks).
 */
public final class SubInitManager {
    public static Context appContext;

    private SubInitManager() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
