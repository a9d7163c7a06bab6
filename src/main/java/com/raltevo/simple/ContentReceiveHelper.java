/*
 * Registers the given MIME types on a view with a null content-receive listener.
 */
package com.raltevo.simple;

import android.view.View;

public final class ContentReceiveHelper {
    public static void setContentMimeTypes(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
