package com.raltevo.simple;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        // Every long click is consumed, so no further long-click handling runs.
        return true; // return true if the callback consumed the long click, false otherwise
    }

}
