/*
 * Dialog click listener that runs the subclass's performAction and then, through finally,
 * dismisses the dialog even if the action throws. An ActivityNotFoundException from the action is
 * caught and not rethrown.
 */
package com.raltevo.simple;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;

public abstract class DismissingClickListener implements DialogInterface.OnClickListener {
    public abstract void performAction();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            performAction();
        } catch (ActivityNotFoundException unused) {
            if (Build.FINGERPRINT.contains("generic")) {
            }
        } finally {
            dialogInterface.dismiss();
        }
    }
}
