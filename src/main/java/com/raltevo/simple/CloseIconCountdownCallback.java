/*
 * Runs a fragment's close countdown. It shows 3 at the start and the remaining whole seconds on
 * each tick. When the countdown finishes, it allows closing, hides the countdown text and shows
 * the close icon only if isShowCloseIcon is set.
 */
package com.raltevo.simple;

import android.view.View;

import com.base.subscribe.module.product.MultProductFragment;
import com.base.subscribe.utils.MyCountDownTimer;

public final class CloseIconCountdownCallback extends MyCountDownTimer.DefaultTimerCallBack {
    public final MultProductFragment fragment;

    public CloseIconCountdownCallback(MultProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart(long remaining) {
        super.onStart(remaining);
        fragment.getViewBinding().countDownView.setText(String.valueOf(3));
    }

    @Override
    public final void onFinish() {
        final MultProductFragment fragment = this.fragment;
        // Closing is allowed before the views change, and it stays allowed even when the close
        // icon stays hidden.
        fragment.mIsCanClose = true;
        fragment.getViewBinding().countDownView.setVisibility(View.GONE);
        fragment.getViewBinding().closeView.setVisibility(fragment.isShowCloseIcon ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onTick(long remaining) {
        // Integer division rounds down, so 2500 ms remaining shows 2.
        fragment.getViewBinding().countDownView.setText(String.valueOf(remaining / 1000));
    }
}
