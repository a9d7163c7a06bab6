/*
 * Static wrapper around Notification.Action.Builder.setAllowGeneratedReplies, a platform call
 * available from API level 24.
 */
package com.raltevo.simple;

import android.app.Notification;

public final class NotificationReplyHelper {

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder,
                                                boolean allowGeneratedReplies) {
        builder.setAllowGeneratedReplies(allowGeneratedReplies);
    }
}
