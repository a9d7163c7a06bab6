/*
 * Passes the delay to ThrottledClickListener and keeps the ClickHandler, typed as a View-taking
 * Function1, as the click action.
 */
package com.raltevo.simple;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickDebounceListener extends ThrottledClickListener {
    public final Function1<View, Unit> clickAction;

    public ClickDebounceListener(long delayMillis, ClickHandler clickAction) {
        super(delayMillis);
        this.clickAction = clickAction;
    }
}
