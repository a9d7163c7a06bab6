/*
 * Shows a toast through its ToastController and does nothing once the controller is dismissed. On
 * the main thread the controller's runnable runs at once; on any other thread it is posted to the
 * controller's shared handler.
 */
package com.raltevo.simple;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class ToastDisplay extends AbstractToast {
    public final ToastController dialogController;

    public ToastDisplay(Application application) {
        this.dialogController = new ToastController(application, this);
    }

    @Override
    public final void show() {
        ToastController controller = this.dialogController;
        if (controller.dismissed) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.runnable.run();
            return;
        }
        Handler handler = ToastController.handler;
        // Removing the runnable first keeps at most one copy queued, however often show is called.
        handler.removeCallbacks(controller.runnable);
        handler.post(controller.runnable);
    }

    @Override
    public final void cancel() {
        this.dialogController.cancel();
    }
}
