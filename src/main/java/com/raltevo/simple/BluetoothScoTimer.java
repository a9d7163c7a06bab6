/*
 * Tries to start Bluetooth SCO on every one-second tick for ten seconds, then clears the owner's
 * recording flag and sets its AudioManager back to mode 0.
 */
package com.raltevo.simple;

import android.os.CountDownTimer;

public final class BluetoothScoTimer extends CountDownTimer {
    public final AsrAudioController owner;

    public BluetoothScoTimer(AsrAudioController controller) {
        super(10000, 1000);
        this.owner = controller;
    }

    @Override
    public final void onFinish() {
        AsrAudioController controller = this.owner;
        controller.recording = false;
        controller.audioManager.setMode(0);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each failure is ignored, so one failed attempt does not stop the later ticks.
        try {
            this.owner.audioManager.startBluetoothSco();
        } catch (Throwable e) { }
    }
}
