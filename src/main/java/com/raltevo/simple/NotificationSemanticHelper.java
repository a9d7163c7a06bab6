/*
 * Static wrapper that sets the semantic action on a Notification.Action.Builder, a platform call
 * from API level 28.
 */
package com.raltevo.simple;

import android.app.Notification;

public final class NotificationSemanticHelper {

    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
