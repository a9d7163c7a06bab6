/*
 * Back-press callback, enabled from construction, that picks its behavior by mode; only mode 0
 * does anything, running a MultProductFragment's close flow.
 */
package com.raltevo.simple;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.base.subscribe.module.product.MultProductFragment;

public final class BackPressHandler extends OnBackPressedCallback {
    public final int mode;
    public final Fragment fragment;

    public BackPressHandler(Fragment fragment, int mode) {
        super(true);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Any other mode still consumes the back press but does nothing, because the callback
        // stays enabled.
        switch (this.mode) {
            case 0: {
                MultProductFragment pf = (MultProductFragment) this.fragment;
                // When mIsCanClose is false the press is swallowed; otherwise the exit dialog wins
                // over finishing the host activity, and finishing is skipped if the fragment has
                // no activity.
                if (pf.mIsCanClose) {
                    if (pf.isShowExitDetainmentDialog()) {
                        pf.tryShowExitDialog();
                    } else {
                        Activity activity = pf.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
                break;
            }
        }
    }
}
